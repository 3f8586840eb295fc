/*
 * Lets fragment-hosting activities show that work is going on, either as an overlay added into a
 * view group or as a modal progress dialog. The overlay frame and the indicator view are created
 * once and reused across shows. Each show moves the indicator into a new tinted layer inside the
 * frame, and hiding empties the frame and detaches it. At most one dialog is held at a time.
 */
package com.leaf.mxbaselib.act;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.leaf.mxbaselib.MyUIConfig;
import com.leaf.mxbaselib.R;
import com.leaf.mxbaselib.util.CommonUtils;
import com.leaf.mxbaselib.util.DensityUtil;

/**
 * Base for fragment hosts, with the same loading overlay and progress dialog as BaseActivity.
 */
public abstract class BaseFragmentActivity extends FragmentActivity {
    protected ProgressDialog mProgressDialog;
    protected View mLoadingIndicatorView = null;
    protected FrameLayout mLoadingIndicatorViewContainer = null;

    /**
     * Showing puts a touch-swallowing overlay with the indicator into container (needed the first
     * time). Hiding with a null container removes the overlay from wherever it is attached.
     */
    protected void showLoading(ViewGroup container, boolean isShown) {
        View loading = getAvLoadingView();
        if (isShown) {
            int rootWidth = CommonUtils.getScreenWidth(this);
            int rootHeight = CommonUtils.getScreenHeight(this);
            // Built once. Z 10 lifts it above its siblings, and the touch listener consumes every
            // touch, so views beneath get no taps while loading. It is sized to the full screen in
            // px.
            if (mLoadingIndicatorViewContainer == null) {
                mLoadingIndicatorViewContainer = new FrameLayout(this);
                mLoadingIndicatorViewContainer.setZ(10.0f);
                mLoadingIndicatorViewContainer.setOnTouchListener((View v, MotionEvent event) -> true);
                mLoadingIndicatorViewContainer.setLayoutParams(new ViewGroup.LayoutParams(rootWidth, rootHeight));
            }
            // Added only while detached, because adding a view that already has a parent throws.
            if (mLoadingIndicatorViewContainer.getParent() == null) {
                container.addView(mLoadingIndicatorViewContainer);
            }
            mLoadingIndicatorViewContainer.setVisibility(View.VISIBLE);
            FrameLayout bg = new FrameLayout(this);
            int toolbarHeight = Math.round(getResources().getDimension(R.dimen.navigation_header_height));
            // Covers the screen minus the header height, anchored to the bottom: a 2000 px screen
            // with a 150 px header gives an 1850 px layer.
            bg.setLayoutParams(new FrameLayout.LayoutParams(rootWidth, rootHeight - toolbarHeight, Gravity.BOTTOM));
            // Alpha 0x0B is about 4% opaque, which gives a faint grey tint.
            bg.setBackgroundColor(Color.parseColor("#0BB2B2B2"));
            mLoadingIndicatorViewContainer.addView(bg);
            // At density 3, 40 dp gives 120 px.
            int width = DensityUtil.dp2px(this, MyUIConfig.LoadingViewWithDp);
            loading.setVisibility(View.VISIBLE);
            loading.setLayoutParams(new FrameLayout.LayoutParams(width, width, Gravity.CENTER));
            // The indicator is first pulled out of its previous layer, since a view can have only
            // one parent.
            if (loading.getParent() != null) {
                ((ViewGroup) loading.getParent()).removeAllViews();
            }
            bg.addView(loading);
        } else {
            loading.setVisibility(View.GONE);
            if (mLoadingIndicatorViewContainer != null) {
                mLoadingIndicatorViewContainer.removeAllViews();
                // A null container falls back to the frame's current parent; the indexOfChild
                // check skips a container that does not hold the frame.
                ViewGroup parent = container != null
                        ? container : (ViewGroup) mLoadingIndicatorViewContainer.getParent();
                if (parent != null && parent.indexOfChild(mLoadingIndicatorViewContainer) >= 0) {
                    parent.removeView(mLoadingIndicatorViewContainer);
                }
            }
        }
    }

    /**
     * Returns the same view on every call, so show and hide act on one indicator.
     */
    protected View getAvLoadingView() {
        if (mLoadingIndicatorView == null) {
            mLoadingIndicatorView = new View(this);
        }
        return mLoadingIndicatorView;
    }

    /**
     * A new dialog that back presses and outside taps cannot cancel; it replaces the one held.
     */
    protected ProgressDialog showProgressDialog(String title, String message, Drawable icon) {
        hideProgressDialog();
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setCancelable(false);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setTitle(title);
        mProgressDialog.setMessage(message);
        if (icon != null) {
            mProgressDialog.setIcon(icon);
        }
        mProgressDialog.show();
        return mProgressDialog;
    }

    /**
     * No-op when no dialog is held.
     */
    protected void hideProgressDialog() {
        // The field is cleared after dismissing, so calling this again does nothing.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }
}
