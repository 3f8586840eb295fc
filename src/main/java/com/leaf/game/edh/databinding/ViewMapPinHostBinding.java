/*
 * Wraps the view_map_pin_host resource, a single ImageView that is also the root, so bind makes no
 * child lookups. inflate creates the view and optionally attaches it to parent before bind
 * null-checks and casts it.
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

public final class ViewMapPinHostBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private ViewMapPinHostBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMapPinHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMapPinHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout parameters. With attachToParent true it must be non-null.
    View root = inflater.inflate(R.layout.view_map_pin_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMapPinHostBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any other root type throws ClassCastException.
    return new ViewMapPinHostBinding((ImageView) rootView);
  }
}
