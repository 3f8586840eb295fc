/*
 * Binds the map_tag_number_view resource, whose views are inflated directly into a caller-supplied
 * parent rather than under a root of their own. The parent becomes the binding's root. bind finds
 * the number text and the circle container beneath it and throws with the resource name of the
 * first one missing.
 */
package com.leaf.game.edh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.leaf.game.edh.R;

public final class MapTagNumberViewBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever parent the caller passed in, not a fixed layout
   * class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final FrameLayout vgCircle;

  private MapTagNumberViewBinding(@NonNull View rootView, @NonNull TextView tvNumber,
      @NonNull FrameLayout vgCircle) {
    this.rootView = rootView;
    this.tvNumber = tvNumber;
    this.vgCircle = vgCircle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MapTagNumberViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so no separate addView is
    // needed and the returned view is discarded.
    inflater.inflate(R.layout.map_tag_number_view, parent);
    // Binding the parent works because the tag's children now sit under it. If tv_number is
    // absent, the error names it before vg_circle is checked.
    return bind(parent);
  }

  @NonNull
  public static MapTagNumberViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.vg_circle;
      FrameLayout vgCircle = ViewBindings.findChildViewById(rootView, id);
      if (vgCircle == null) {
        break missingId;
      }

      return new MapTagNumberViewBinding(rootView, tvNumber, vgCircle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
