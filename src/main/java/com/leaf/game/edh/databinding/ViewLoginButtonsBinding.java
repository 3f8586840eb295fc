/*
 * Binds the view_login_buttons resource: a LinearLayout root holding three FrameLayout buttons
 * (no-name, SMS, WeChat), each with a matching text view. inflate builds the hierarchy, optionally
 * attaches it, then calls bind. bind resolves the six children by id in a fixed order and throws,
 * naming the first missing one. The root is exposed twice: privately as rootLayout, which getRoot
 * returns, and publicly as rootView.
 */
package com.leaf.game.edh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.leaf.game.edh.R;

public final class ViewLoginButtonsBinding implements ViewBinding {
  /**
   * Returned by getRoot. Holds the same LinearLayout as the public rootView field.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final FrameLayout btnNoNameLogin;

  @NonNull
  public final FrameLayout btnSmsLogin;

  @NonNull
  public final FrameLayout btnWechatLogin;

  /**
   * Same object as rootLayout, cast from the view passed to bind.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvNoNameLogin;

  @NonNull
  public final TextView tvSmsLogin;

  @NonNull
  public final TextView tvWechatLogin;

  private ViewLoginButtonsBinding(@NonNull LinearLayout rootLayout,
      @NonNull FrameLayout btnNoNameLogin, @NonNull FrameLayout btnSmsLogin,
      @NonNull FrameLayout btnWechatLogin, @NonNull LinearLayout rootView,
      @NonNull TextView tvNoNameLogin, @NonNull TextView tvSmsLogin,
      @NonNull TextView tvWechatLogin) {
    this.rootLayout = rootLayout;
    this.btnNoNameLogin = btnNoNameLogin;
    this.btnSmsLogin = btnSmsLogin;
    this.btnWechatLogin = btnWechatLogin;
    this.rootView = rootView;
    this.tvNoNameLogin = tvNoNameLogin;
    this.tvSmsLogin = tvSmsLogin;
    this.tvWechatLogin = tvWechatLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ViewLoginButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoginButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout parameters and is added to only when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.view_login_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoginButtonsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // Lookups run buttons first, then texts, so if both btn_sms_login and tv_sms_login are
      // absent, the error names btn_sms_login.
      id = R.id.btn_no_name_login;
      FrameLayout btnNoNameLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnNoNameLogin == null) {
        break missingId;
      }

      id = R.id.btn_sms_login;
      FrameLayout btnSmsLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnSmsLogin == null) {
        break missingId;
      }

      id = R.id.btn_wechat_login;
      FrameLayout btnWechatLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnWechatLogin == null) {
        break missingId;
      }

      // The cast sits between the lookups. A root that holds all three buttons but is not a
      // LinearLayout throws ClassCastException here, even if text views are also missing.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.tv_no_name_login;
      TextView tvNoNameLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvNoNameLogin == null) {
        break missingId;
      }

      id = R.id.tv_sms_login;
      TextView tvSmsLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsLogin == null) {
        break missingId;
      }

      id = R.id.tv_wechat_login;
      TextView tvWechatLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatLogin == null) {
        break missingId;
      }

      return new ViewLoginButtonsBinding((LinearLayout) rootView, btnNoNameLogin, btnSmsLogin,
          btnWechatLogin, rootView_, tvNoNameLogin, tvSmsLogin, tvWechatLogin);
    }
    // id keeps the last id assigned before the break, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
