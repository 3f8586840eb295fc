/*
 * Wraps the map_view_layout resource, whose root is itself an AMap MapView, so the binding exposes
 * only that root. inflate creates the view and optionally adds it to parent, then bind rejects
 * null and casts it.
 */
package com.leaf.game.edh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.leaf.game.edh.R;

public final class MapViewLayoutBinding implements ViewBinding {
  @NonNull
  private final MapView rootView;

  private MapViewLayoutBinding(@NonNull MapView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MapView getRoot() {
    return rootView;
  }

  @NonNull
  public static MapViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters unless attachToParent is true, in which case it must
    // be non-null.
    View root = inflater.inflate(R.layout.map_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapViewLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException.
    return new MapViewLayoutBinding((MapView) rootView);
  }
}
