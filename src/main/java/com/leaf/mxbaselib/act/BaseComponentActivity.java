/*
 * Base activity that wraps content-view setup, header and toolbar wiring, a keyboard-height
 * detector, a touch-blocking loading overlay, a progress dialog and a message handler for
 * subclasses. onCreate sets mContext and mHandler, and setContentView records rootView, which
 * keyboardRegister needs. The loading overlay is one FrameLayout kept in
 * mLoadingIndicatorViewContainer and reused across shows. The static showLoading and
 * showProgressDialog helpers let code holding a plain Activity reach these features on either base
 * class. onDestroy detaches the layout listener and drops queued handler messages.
 */
package com.leaf.mxbaselib.act;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;

import com.leaf.mxbaselib.MyUIConfig;
import com.leaf.mxbaselib.R;
import com.leaf.mxbaselib.util.CommonUtils;
import com.leaf.mxbaselib.util.DensityUtil;
import com.leaf.mxbaselib.view.MyAppToolbar;

import java.lang.ref.WeakReference;

public abstract class BaseComponentActivity extends ComponentActivity {
    protected MyHandler mHandler;
    protected Context mContext;

    protected ViewGroup header;
    protected FrameLayout flDialog;
    protected ProgressDialog mProgressDialog;
    protected ViewTreeObserver.OnGlobalLayoutListener kLayoutListener;
    /**
     * get() runs during construction, while the activity is strongly held, so this field refers to
     * the activity itself.
     */
    protected BaseComponentActivity actThis = (BaseComponentActivity) new WeakReference<>(this).get();
    //LoadingView
    protected View loadingView, mLoadingIndicatorView = null;
    protected FrameLayout mLoadingIndicatorViewContainer = null;

    /**
     * getClass() resolves to the runtime subclass, so each subclass logs under its own simple
     * name.
     */
    protected final String TAG = this.getClass().getSimpleName();


    /**
     * Does nothing until setContentView has set rootView, so call it after the layout is attached.
     * The listener fires on every layout pass and reports hide or show each time, not only on
     * changes.
     */
    protected void keyboardRegister() {
        if (rootView == null) {
            return;
        }
        kLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int statusBarHeight, navBarHeight;
                if (getResources().getIdentifier("navigation_bar_height", "dimen",
                        "android") > 0) {
                    navBarHeight = getResources().getDimensionPixelSize(R.dimen.navigation_header_height);
                } else {
                    navBarHeight = 0;
                }
                if (getResources().getIdentifier("status_bar_height", "dimen", "android") > 0) {
                    statusBarHeight = getResources().getDimensionPixelSize(R.dimen.statusbar_view_height);
                } else {
                    statusBarHeight = 0;
                }
                Rect r = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);

                // Space not covered by bars or the visible frame is taken as keyboard height; e.g.
                // screen 1920, status 60, nav 120, visible frame 1000 gives 740 and calls
                // onShowKeyboard(740), while a visible frame of 1740 gives 0 and calls
                // onHideKeyboard.
                int keyH = CommonUtils.getScreenHeight(actThis) - (statusBarHeight + navBarHeight + r.height());
                if (keyH <= 0) {
                    onHideKeyboard();
                } else {
                    onShowKeyboard(keyH);
                }
            }
        };
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(kLayoutListener);
    }


    protected void onHideKeyboard() {
    }

    protected void onShowKeyboard(int keyboardHeight) {
    }

    protected void setStatusBar() {
    }

    /**
     * The content view must contain R.id.header; otherwise findViewById returns null and the next
     * line throws. The back area always gets a listener here, so it is made visible with empty
     * text.
     */
    protected void initHeader(String title) {
        header = (ViewGroup) findViewById(R.id.header);
        header.setVisibility(View.VISIBLE);
        setHeaderLeftView(header, "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        if (title != null && title.length() > 0) {
            setHeaderText(header, title);
        }
    }

    protected void initHeaderNoLeftView(String title) {
        header = (ViewGroup) findViewById(R.id.header);
        header.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(title)) {
            setHeaderText(header, title);
        }
    }

    /**
     * Static so that a view hierarchy that is not this activity's content view can set up the same
     * header layout.
     */
    public static void initHeaderNoLeftView(View v, String title) {
        ViewGroup header = (ViewGroup) v.findViewById(R.id.header);
        header.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(title)) {
            ((TextView) header.findViewById(R.id.tv_header_title)).setText(title);
        }
    }


    public void setHeaderText(ViewGroup group, String text) {
        TextView textView = (TextView) group.findViewById(R.id.tv_header_title);
        group.setVisibility(View.VISIBLE);
        textView.setText(text);
    }

    /**
     * With a null listener the back group keeps whatever visibility the layout gave it; only the
     * text is set.
     */
    public void setHeaderLeftView(ViewGroup group, String text, View.OnClickListener listener) {
        TextView textView = (TextView) group.findViewById(R.id.tv_header_back);
        if (listener != null) {
            group.findViewById(R.id.vg_header_back).setVisibility(View.VISIBLE);
            group.findViewById(R.id.vg_header_back).setOnClickListener(listener);
        }
        textView.setText(text);
    }

    public void setHeaderRightIconView(ViewGroup group, int resid, View.OnClickListener listener) {
        TextView textView = (TextView) group.findViewById(R.id.tv_header_right_icon);
        if (listener != null) {
            textView.setOnClickListener(listener);
        }
        textView.setBackgroundResource(resid);
    }

    public void setHeaderRightView(ViewGroup group, String text, View.OnClickListener listener) {
        TextView textView = (TextView) group.findViewById(R.id.tv_header_right);
        if (listener != null) {
            textView.setOnClickListener(listener);
        }
        textView.setText(text);
    }


    /**
     * Both overloads are silently skipped once onDestroy has cleared mHandler.
     */
    protected void sendMessage2mHandler(int type, Object msg) {
        if (mHandler != null) {
            Message msgSend = mHandler.obtainMessage(type, msg);
            msgSend.sendToTarget();
        }
    }

    protected void sendMessage2mHandler(int type) {
        if (mHandler != null) {
            mHandler.sendEmptyMessage(type);
        }
    }

    /**
     * Static nested class holding only a weak reference, so queued messages do not keep a
     * destroyed activity reachable.
     */
    public static class MyHandler extends Handler {
        private WeakReference<BaseComponentActivity> actInstance;

        public MyHandler(BaseComponentActivity mactInstance) {
            actInstance = new WeakReference<BaseComponentActivity>(mactInstance);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            BaseComponentActivity instance = null;
            if (actInstance != null) {
                instance = actInstance.get();
            }
            // Messages that arrive after the activity is collected or has begun finishing are
            // dropped without reaching doHandle.
            if (instance != null && !instance.isFinishing()) {
                doHandle(msg);
            }
        }

        /**
         * Empty by default, so messages have an effect only when mHandler is a subclass that
         * overrides this.
         */
        public void doHandle(Message msg) {
        }
    }

    protected void initHandler() {
        mHandler = new MyHandler(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature must be requested before content is set; placing it here runs it ahead
        // of any setContentView in a subclass's onCreate.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mContext = this;
        // Created on the main thread in onCreate, so the handler uses the main looper.
        initHandler();
    }


    /**
     * 初始化Toolbar
     *
     * @param title Title of Toolbar
     * @param barId Id of Toolbar
     */
    public MyAppToolbar initToolbar(String title, int barId) {
        MyAppToolbar toolbar = (MyAppToolbar) findViewById(barId);
        toolbar.setTitle(title);
        toolbar.setNavigationIcon(R.drawable.base_title_btn_back_center);
        // Registers the toolbar as the framework action bar, which is why getActionBar returns a
        // bar on the next line.
        setActionBar(toolbar);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        return toolbar;
    }

    /**
     * 初始化Toolbar
     *
     * @param title   Title of Toolbar
     * @param toolbar Toolbar to set up
     */
    public MyAppToolbar initToolbar(String title, MyAppToolbar toolbar) {
        toolbar.setTitle(title);
        toolbar.setNavigationIcon(R.drawable.base_title_btn_back_center);
        setActionBar(toolbar);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        return toolbar;
    }

    protected ViewGroup rootView = null;

    @Override
    public void setContentView(int layoutResID) {
        setStatusBar();
        // Inflating with a null parent ignores the root's own layout params; routing through the
        // View overload is what records rootView.
        ViewGroup rootView = (ViewGroup) getLayoutInflater().inflate(layoutResID, null, false);
        setContentView(rootView);
    }

    @Override
    public void setContentView(View view) {
        setStatusBar();
        super.setContentView(view);
        rootView = (ViewGroup) view;
    }


    /**
     * On hide a null container is passed, so the overlay is removed from whatever parent it is
     * attached to.
     */
    public static void showLoading(Activity act, ViewGroup container, boolean isShown) {
        if (act instanceof BaseComponentActivity) {
            BaseComponentActivity activity = (BaseComponentActivity) act;
            if (isShown) {
                activity.showLoading(container, true);
            } else {
                activity.showLoading(null, false);
            }
        }
        if (act instanceof BaseFragmentActivity) {
            BaseFragmentActivity activity = (BaseFragmentActivity) act;
            if (isShown) {
                activity.showLoading(container, true);
            } else {
                activity.showLoading(null, false);
            }
        }
    }

    public static void showProgressDialog(Activity act, boolean isShown, String Title, String Message, Drawable icon) {
        if (act instanceof BaseComponentActivity) {
            BaseComponentActivity activity = (BaseComponentActivity) act;
            if (isShown) {
                activity.showProgressDialog(Title, Message, icon);
            } else {
                activity.hideProgressDialog();
            }
        }
        if (act instanceof BaseFragmentActivity) {
            BaseFragmentActivity activity = (BaseFragmentActivity) act;
            if (isShown) {
                activity.showProgressDialog(Title, Message, icon);
            } else {
                activity.hideProgressDialog();
            }
        }
    }

    /**
     * The overlay frame is created once and reused; each show adds another translucent layer
     * holding the indicator, and hiding removes all layers and detaches the frame. container must
     * be non-null whenever it is shown while the frame is detached.
     */
    protected void generateLoadingContainer(ViewGroup container, boolean isShown, View loading) {
        if (isShown) {
            int rootWidth = CommonUtils.getScreenWidth(this);
            int rootHeigth = CommonUtils.getScreenHeight(this);

            if (mLoadingIndicatorViewContainer == null) {
                mLoadingIndicatorViewContainer = new FrameLayout(this);
                // Raised elevation draws the overlay above siblings in the same parent.
                mLoadingIndicatorViewContainer.setZ(10.0f);
                // Swallow touches while loading is shown
                mLoadingIndicatorViewContainer.setOnTouchListener((View v, MotionEvent event) -> {
                    return true;
                });
                ViewGroup.LayoutParams lpContainer = new ViewGroup.LayoutParams(rootWidth, rootHeigth);
                mLoadingIndicatorViewContainer.setLayoutParams(lpContainer);
            }
            if (mLoadingIndicatorViewContainer.getParent() == null) {
                container.addView(mLoadingIndicatorViewContainer);
            }
            if (mLoadingIndicatorViewContainer.getVisibility() != View.VISIBLE) {
                mLoadingIndicatorViewContainer.setVisibility(View.VISIBLE);
            }

            FrameLayout bg = new FrameLayout(this);
            int toolbarHeight = Math.round(mContext.getResources().getDimension(R.dimen.navigation_header_height));
            // Gravity.BOTTOM with height reduced by the header height leaves the top strip
            // uncovered by the tint; e.g. 1080x1920 with a 144 px header gives a 1080x1776 layer
            // starting 144 px down, though the full-screen frame still blocks touches there.
            FrameLayout.LayoutParams lpBg = new FrameLayout.LayoutParams(rootWidth, rootHeigth - toolbarHeight, Gravity.BOTTOM);
            bg.setBackgroundColor(Color.parseColor("#0BB2B2B2"));
            bg.setLayoutParams(lpBg);
            mLoadingIndicatorViewContainer.addView(bg);

            int width = DensityUtil.dp2px(mContext, MyUIConfig.LoadingViewWithDp);
            int height = rootWidth * width / rootHeigth;
            // The indicator is a square of the configured dp size, centred in the tinted layer.
            FrameLayout.LayoutParams lpIndicator = new FrameLayout.LayoutParams(width, width, Gravity.CENTER);
            loading.setVisibility(View.VISIBLE);
            loading.setLayoutParams(lpIndicator);
            // A view can have only one parent, so the indicator is pulled from the layer it sat in
            // before; that layer held only the indicator, so the empty tinted layer stays stacked
            // in the frame.
            if (loading.getParent() != null) {
                ((ViewGroup)loading.getParent()).removeAllViews();
            }
            bg.addView(loading);
        } else {
            loading.setVisibility(View.GONE);
            if (mLoadingIndicatorViewContainer != null) {
                mLoadingIndicatorViewContainer.removeAllViews();
                // A null container falls back to the frame's current parent, which lets callers
                // hide without knowing where it was attached.
                ViewGroup parent = container != null
                        ? container : (ViewGroup) mLoadingIndicatorViewContainer.getParent();
                if (parent != null && parent.indexOfChild(mLoadingIndicatorViewContainer) >= 0) {//Remove if present; indexOfChild returns -1 otherwise
                    parent.removeView(mLoadingIndicatorViewContainer);
                }
            }
        }
    }

    protected void showLoading(ViewGroup container, boolean isShown) {
        generateLoadingContainer(container, isShown, getAvLoadingView());
    }

    /**
     * The background colour stays on the reused frame, so later plain showLoading calls also get
     * it.
     */
    public void showLoadingWhite(ViewGroup container, boolean isShown) {
        showLoading(container, isShown);
        if (mLoadingIndicatorViewContainer != null) {
            mLoadingIndicatorViewContainer.setBackgroundColor(MyUIConfig.baseWindowColor);
        }
    }

    protected void showUpdating(ViewGroup container, boolean isShown) {
        generateLoadingContainer(container, isShown, getUpdatingView());
    }

    /**
     * Inflated once and cached, so every show moves the same view instance.
     */
    protected View getUpdatingView() {
        if (loadingView == null) {
            loadingView = getLayoutInflater().inflate(R.layout.loading, null);
        }
        return loadingView;
    }

    protected View getAvLoadingView() {
        // Created once as a plain View with no content of its own, and reused on each show.
        if (mLoadingIndicatorView == null) {
            mLoadingIndicatorView = new View(mContext);
        }
        return mLoadingIndicatorView;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onDestroy() {
        // rootView is non-null here because keyboardRegister only sets kLayoutListener after
        // checking it.
        if (kLayoutListener != null) {
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(kLayoutListener);
        }
        // Clearing pending messages and nulling mHandler turns later sendMessage2mHandler calls
        // into no-ops.
        if (mHandler != null) mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
        super.onDestroy();
    }

    /**
     * 场景跳转
     *
     * @param it
     */
    public void launchActivityIntent(Intent it) {
        startActivity(it);
    }

    /**
     * 场景跳转到哪里clazz
     */
    public void sceneIn(Class clazz) {
        launchActivityIntent(clazz);
    }

    public void launchActivityIntent(Class clazz) {
        startActivity(new Intent(mContext, clazz));
    }

    public void launchActivityIntent(Class clazz, String key, String value) {
        Intent it = new Intent(mContext, clazz);
        it.putExtra(key, value);
        startActivity(it);
    }


    public void showToast(Context mContext, String text) {
        Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * mContext is set in onCreate, so calls made before that are skipped instead of throwing.
     */
    public void showToast(String text) {
        if (mContext != null) {
            Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show();
        }
    }

    public void showToastLong(Context mContext, String text) {
        Toast.makeText(mContext, text, Toast.LENGTH_LONG).show();
    }

    /**
     * 相对于 mContext 获取Resources 的方法
     * <font color=#f00><b>Warring : </b></font>建议使用此方法代替直接使用mContext.getResouces().getString(R.string.xxx)
     *
     * @param strResID
     * @return mContext关联的值
     */
    public String getStringFormResources(int strResID) {
        // Resolves through mContext, which is this activity after onCreate; calling earlier throws
        // because mContext is still null.
        return mContext.getResources().getString(strResID);
    }


    /**
     * Each call dismisses the dialog still shown before it creates a new one.
     */
    protected ProgressDialog showProgressDialog(String Title, String Message, Drawable icon) {
        hideProgressDialog();
        mProgressDialog = new ProgressDialog(mContext);
        // Back presses and outside touches cannot close the dialog, so the code that shows it must
        // later call hideProgressDialog.
        mProgressDialog.setCancelable(false);       //不可取消,特殊情况例外
        mProgressDialog.setCanceledOnTouchOutside(false);  //不可触摸外部
        mProgressDialog.setTitle(Title);
        mProgressDialog.setMessage(Message);
        if (icon != null) {
            mProgressDialog.setIcon(icon);
        }
        mProgressDialog.show();  //显示
        return mProgressDialog;
    }

    /**
     * Same as the three-argument form but builds the dialog on the given context and returns
     * nothing.
     */
    protected void showProgressDialog(String Title, String Message, Drawable icon, Context context) {
        hideProgressDialog();
        mProgressDialog = new ProgressDialog(context);
        mProgressDialog.setCancelable(false);       //不可取消,特殊情况例外
        mProgressDialog.setCanceledOnTouchOutside(false);  //不可触摸外部
        mProgressDialog.setTitle(Title);
        mProgressDialog.setMessage(Message);
        if (icon != null) {
            mProgressDialog.setIcon(icon);
        }
        mProgressDialog.show();  //显示
    }

    /**
     * Does nothing when no dialog is held, so repeated calls are harmless; nulling the field lets
     * the next show start fresh.
     */
    protected void hideProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog.hide();
            mProgressDialog = null;
        }
    }

}
