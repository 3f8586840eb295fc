/*
 * Wraps the view_web resource, whose root is the app's CustomWebView, so the binding holds just
 * that view. inflate creates it and optionally adds it to parent, then bind null-checks and casts
 * it.
 */
package com.leaf.game.edh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.leaf.game.edh.R;
import com.leaf.game.edh.view.CustomWebView;

public final class ViewWebBinding implements ViewBinding {
  @NonNull
  private final CustomWebView rootView;

  private ViewWebBinding(@NonNull CustomWebView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CustomWebView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent lends layout parameters. When attachToParent is true it must be non-null.
    View root = inflater.inflate(R.layout.view_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWebBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless the inflated root is a CustomWebView.
    return new ViewWebBinding((CustomWebView) rootView);
  }
}
