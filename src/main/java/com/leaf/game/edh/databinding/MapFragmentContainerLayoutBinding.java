/*
 * Wraps the map_fragment_container_layout resource, whose root is a FrameLayout with no bound
 * children, so the binding holds only that root. inflate creates the view, optionally adds it to
 * parent, then hands it to bind, which null-checks and casts it.
 */
package com.leaf.game.edh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.leaf.game.edh.R;

public final class MapFragmentContainerLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private MapFragmentContainerLayoutBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapFragmentContainerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapFragmentContainerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps its layout parameters. parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.map_fragment_container_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapFragmentContainerLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a FrameLayout.
    return new MapFragmentContainerLayoutBinding((FrameLayout) rootView);
  }
}
