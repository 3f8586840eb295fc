/*
 * Wraps the map_tag_my_location_view resource, whose whole content is a single ImageView that is
 * also the root. inflate creates it, adds it to parent only on request, and passes it to bind,
 * which rejects null and casts it.
 */
package com.leaf.game.edh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.leaf.game.edh.R;

public final class MapTagMyLocationViewBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private MapTagMyLocationViewBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static MapTagMyLocationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapTagMyLocationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout parameters here. It must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.map_tag_my_location_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapTagMyLocationViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException.
    return new MapTagMyLocationViewBinding((ImageView) rootView);
  }
}
