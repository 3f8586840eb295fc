/*
 * Base activity that gives subclasses a header and toolbar setup, a touch-blocking loading
 * overlay, a keyboard show/hide hook driven by layout passes, a message handler guarded by the
 * lifecycle, and helpers for progress dialogs, navigation and toasts. onCreate sets mContext and
 * mHandler. setContentView records rootView, which keyboardRegister and onDestroy both depend on.
 * onDestroy detaches the keyboard listener, drops pending messages and clears mHandler. Call the
 * header, toolbar and keyboard helpers only after setContentView, because they look up views in
 * the content.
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

import androidx.appcompat.app.AppCompatActivity;

import com.leaf.mxbaselib.MyUIConfig;
import com.leaf.mxbaselib.R;
import com.leaf.mxbaselib.util.CommonUtils;
import com.leaf.mxbaselib.util.DensityUtil;
import com.leaf.mxbaselib.view.MyToolbar;

import java.lang.ref.WeakReference;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Cached loading layout, inflated by the first getUpdatingView call and reused by every
     * showUpdating call after it.
     */
    protected View loadingView; // 显示 loading 的View
    protected ViewGroup header;
    protected BaseActivity actThis = new WeakReference<>(this).get();// 避免内存泄漏；尽量使用this代替
    protected Context mContext;
    protected ProgressDialog mProgressDialog;
    protected MyHandler mHandler;
    /**
     * Stays null until setContentView(View) runs; while it is null, keyboardRegister registers
     * nothing.
     */
    protected ViewGroup rootView = null;
    protected View mLoadingIndicatorView = null;
    /**
     * One overlay container shared by showLoading, showLoadingWhite and showUpdating. It is
     * created on the first show and kept for reuse; a hide only detaches it from the root layout.
     */
    protected FrameLayout mLoadingIndicatorViewContainer = null;
    protected FrameLayout flDialog;
    /**
     * Holds the simple name of the runtime subclass, not of BaseActivity.
     */
    protected final String TAG = getClass().getSimpleName();


    /**
     * Hook that runs each time content is set, before the view is attached; the default does
     * nothing.
     */
    protected void setStatusBar(){

    }
    /**
     * Must run after setContentView. The listener fires on every global layout pass, so the hooks
     * below can be called many times while the keyboard state stays the same.
     */
    protected void keyboardRegister(){
        if(rootView==null){
            return;
        }
        kLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int navigationBarHeight = 0;
                // The platform resource lookups only decide whether a height is subtracted; the
                // heights themselves come from this library's navigation_header_height and
                // statusbar_view_height dimensions.
                if (getResources().getIdentifier("navigation_bar_height", "dimen", "android") > 0) {
                    navigationBarHeight = getResources().getDimensionPixelSize(R.dimen.navigation_header_height);
                }
                int statusBarHeight = 0;

                if (getResources().getIdentifier("status_bar_height", "dimen", "android") > 0) {
                     statusBarHeight = getResources().getDimensionPixelSize(R.dimen.statusbar_view_height);
                }

                Rect r = new Rect();
                BaseActivity.this.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                int nowHeight = r.height();
                int phoneHeight = CommonUtils.getScreenHeight(actThis);
                // Example: screen 2340, status 72, navigation 144, visible frame 2124 gives 0, so
                // onHideKeyboard runs. A visible frame of 1200 gives 924, so onShowKeyboard(924)
                // runs.
                int keyboardHeight = phoneHeight - (statusBarHeight+navigationBarHeight+nowHeight);
                if (keyboardHeight<=0) {
                    onHideKeyboard();
                } else {
                    onShowKeyboard(keyboardHeight);
                }
            }
        };
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(kLayoutListener);

    }

    /**
     * Override to react when the keyboard shows; the default ignores the height it receives.
     */
    protected void onShowKeyboard(int keyboardHeight){}

    protected void onHideKeyboard(){

    }
    /**
     * Stored so that onDestroy can remove it; it is non-null only after keyboardRegister has run
     * with a rootView.
     */
    protected ViewTreeObserver.OnGlobalLayoutListener kLayoutListener;

    /**
     * Needs a view with id header in the content. The title is set only when it is non-empty.
     */
    protected void initHeader(String title) {
        header = findViewById(R.id.header);
        header.setVisibility(View.VISIBLE);
        // Passing empty text together with a listener makes the back group visible and sends its
        // clicks to onBackPressed.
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

    /**
     * 初始化顶部 获取到 header
     * @param titleStr 标题
     */
    protected void initHeaderNoLeftView(String titleStr) {
        // The back group is left untouched, so it keeps the visibility the layout gives it.
        header = (ViewGroup) findViewById(R.id.header);
        header.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(titleStr)){
            setHeaderText(header,titleStr);
        }
    }

    /**
     * Searches inside the given view, not the activity content, so it also works for inflated
     * views such as fragment layouts.
     */
    public static void initHeaderNoLeftView(View mView,String titleStr) {
        ViewGroup  header = (ViewGroup) mView.findViewById(R.id.header);
        header.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(titleStr)){
            TextView tv_title = header.findViewById(R.id.tv_header_title);
            tv_title.setText(titleStr);
        }
    }
    /**
     * Also makes the header visible, so calling this alone is enough to show a hidden header.
     */
    public void setHeaderText(ViewGroup header, String header_title) {
        TextView tv_title = (TextView) header.findViewById(R.id.tv_header_title);
        header.setVisibility(View.VISIBLE);
        tv_title.setText(header_title);
    }
    /**
     * The back group is shown and wired only when a listener is given. The text is set in every
     * case.
     */
    public void setHeaderLeftView(ViewGroup header, String left_text, View.OnClickListener onClickListener_left) {
        TextView tv_back = (TextView) header.findViewById(R.id.tv_header_back);
        if (onClickListener_left != null) {
            header.findViewById(R.id.vg_header_back).setVisibility(View.VISIBLE);
            header.findViewById(R.id.vg_header_back).setOnClickListener(onClickListener_left);
        }
        tv_back.setText(left_text);
    }
    /**
     * The background resource is always applied; the click listener is attached only when it is
     * non-null. The visibility of the view is not changed.
     */
    public void setHeaderRightIconView(ViewGroup header, int resId, View.OnClickListener onClickListener_right) {
        TextView tv_right = (TextView) header.findViewById(R.id.tv_header_right_icon);
        if (onClickListener_right != null) {
            tv_right.setOnClickListener(onClickListener_right);
        }
        tv_right.setBackgroundResource(resId);
    }
    /**
     * Sets the right-hand text on every call and attaches the listener only when it is non-null.
     */
    public void setHeaderRightView(ViewGroup header, String right_text, View.OnClickListener onClickListener_right) {
        TextView tv_right = (TextView) header.findViewById(R.id.tv_header_right);
        if (onClickListener_right != null) {
            tv_right.setOnClickListener(onClickListener_right);
        }
        tv_right.setText(right_text);
    }

    /**
     * Holds the activity through a weak reference, so queued messages do not keep it alive.
     * Subclasses override doHandle; handleMessage filters out messages that arrive after the
     * activity is gone or finishing.
     */
    public static class MyHandler extends Handler {
        private WeakReference<BaseActivity> actInstance;
        public MyHandler(BaseActivity inst) {
            actInstance = new WeakReference<>(inst);
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A reference that has been collected, or an activity that is finishing, drops the
            // message silently.
            BaseActivity context = actInstance == null ? null : actInstance.get();
            if (context != null && !context.isFinishing()) {
                doHandle(msg);
            }
        }
        /**
         * Runs only for a live activity that is not finishing; the default does nothing.
         */
        public void doHandle(Message msg) {

        }

    }

    /**
     * Does nothing when mHandler is null, which is the case before onCreate and after onDestroy.
     */
    protected void sendMessage2mHandler(int what, Object object) {
        if (mHandler != null) {
            mHandler.obtainMessage(what, object).sendToTarget();
        }
    }
    protected void sendMessage2mHandler(int what) {
        if (mHandler != null) {
            mHandler.sendEmptyMessage(what);
        }
    }

    /**
     * Override to install a MyHandler subclass whose doHandle does real work.
     */
    protected void initHandler() {
        mHandler = new MyHandler(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature must be requested before any content is set, so this has to stay ahead
        // of setContentView in subclasses.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        this.mContext = this;
        initHandler();
    }

    /**
     * Call after setContentView, since the view is looked up by id and cast to MyToolbar.
     */
    public MyToolbar initToolbar(String title, int id) {
        MyToolbar myToolbar = (MyToolbar) findViewById(id);
        myToolbar.setTitle(title);
        myToolbar.setNavigationIcon(R.drawable.base_title_btn_back_center);
        setSupportActionBar(myToolbar);
        // Safe to dereference here because setSupportActionBar has just installed the toolbar as
        // the action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        myToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        return myToolbar;
    }

    /**
     * Same setup as the id-based overload, applied to a toolbar the caller already holds.
     */
    public MyToolbar initToolbar(String title, MyToolbar myToolbar) {
        myToolbar.setTitle(title);
        myToolbar.setNavigationIcon(R.drawable.base_title_btn_back_center);
        setSupportActionBar(myToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        myToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        return myToolbar;
    }

    /**
     * Inflates the layout and sets it as the Activity's content view.
     */
    @Override
    public void setContentView(int layoutResID) {
        setStatusBar();
        // The layout's root must be a ViewGroup, or the cast fails. Inflating without a parent
        // drops the root's layout_ attributes.
        ViewGroup rootlayout = (ViewGroup) getLayoutInflater().inflate(layoutResID, null, false);
        setContentView(rootlayout);
    }

  @Override
    public void setContentView(View view) {
      setStatusBar();
        super.setContentView(view);
        // rootView is recorded only after super has attached the view. Later keyboard registration
        // and cleanup use it.
        rootView = (ViewGroup) view;
    }

    /**
     * Dispatches on the runtime type; for an activity of neither type the call does nothing.
     */
    public static void showLoading(Activity act, ViewGroup root, boolean show) {
        if (act instanceof BaseActivity) {
            BaseActivity baseAct = (BaseActivity) act;
            if (show) {
                baseAct.showLoading(root, true);
            } else {
                baseAct.showLoading(root, false);
            }
        }
        if (act instanceof BaseFragmentActivity) {
            BaseFragmentActivity baseAct = (BaseFragmentActivity) act;
            if (show) {
                baseAct.showLoading(root, true);
            } else {
                baseAct.showLoading(null, false);
            }
        }
    }

    public static void showProgressDialog(Activity act, boolean show,String title, String message, Drawable drawable) {
        if (act instanceof BaseActivity) {
            BaseActivity baseAct = (BaseActivity) act;
            if (show) {
                baseAct.showProgressDialog(title,message, drawable);
            } else {
                baseAct.hideProgressDialog();
            }
        }
        if (act instanceof BaseFragmentActivity) {
            BaseFragmentActivity baseAct = (BaseFragmentActivity) act;
            if (show) {
                baseAct.showProgressDialog(title,message, drawable);
            } else {
                baseAct.hideProgressDialog();
            }
        }
    }

    /**
     * Showing reuses the container, adding it to rootLayout only if it has no parent. It then puts
     * a fresh mask and the indicator view inside. Hiding removes the container's children and
     * detaches it, but keeps the object for the next show.
     */
    protected void generateLoadingContainer(ViewGroup rootLayout, boolean isShow, final View mView) {
        if (isShow) {
            final int windowWidth = CommonUtils.getScreenWidth(BaseActivity.this);
            final int windowHeight = CommonUtils.getScreenHeight(BaseActivity.this);
            // 添加旋转图标蒙板容器
            if (mLoadingIndicatorViewContainer == null) {
                mLoadingIndicatorViewContainer = new FrameLayout(BaseActivity.this);
                // The elevation draws the overlay above sibling views in the root layout.
                mLoadingIndicatorViewContainer.setZ(10); // 悬浮高度
                // Returning true consumes every touch, so the UI underneath cannot be tapped while
                // loading is shown.
                mLoadingIndicatorViewContainer.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return true;
                    }
                });
                // Sized to the full screen once, when the container is created; later shows do not
                // resize it.
                ViewGroup.LayoutParams ilp1 = new ViewGroup.LayoutParams(windowWidth, windowHeight);
                mLoadingIndicatorViewContainer.setLayoutParams(ilp1);
            }
            if (mLoadingIndicatorViewContainer.getParent() == null) {
                rootLayout.addView(mLoadingIndicatorViewContainer);
            }
            if (mLoadingIndicatorViewContainer.getVisibility() != View.VISIBLE) {
                mLoadingIndicatorViewContainer.setVisibility(View.VISIBLE);
            }
            // 添加半透明蒙板
            FrameLayout mask = new FrameLayout(BaseActivity.this);
            // Each show adds another mask child. The mask is shorter than the screen by this
            // height and sits at the bottom, so the top strip stays unmasked.
            int statusbar = Math.round(mContext.getResources().getDimension(R.dimen.navigation_header_height));
            FrameLayout.LayoutParams flp2 = new FrameLayout.LayoutParams(windowWidth, windowHeight - statusbar, Gravity.BOTTOM);
            mask.setBackgroundColor(Color.parseColor("#0BB2B2B2"));
            mask.setLayoutParams(flp2);
            mLoadingIndicatorViewContainer.addView(mask);
            // 添加旋转图标
            int dpSize = DensityUtil.dp2px(mContext, MyUIConfig.LoadingViewWithDp);
            int widthSize = windowWidth * dpSize / windowHeight;
            // The indicator is a square of the configured dp size converted to pixels, centred in
            // the mask.
            FrameLayout.LayoutParams flp3 = new FrameLayout.LayoutParams(dpSize, dpSize, Gravity.CENTER);
            mView.setVisibility(View.VISIBLE);
            mView.setLayoutParams(flp3);
            // A view may have only one parent, so the previous parent is emptied before the
            // indicator is added again.
            if (mView.getParent() != null) {
                ((ViewGroup) mView.getParent()).removeAllViews();
            }
            mask.addView(mView);
        } else {
            // The indicator is hidden even when no container was ever created.
            mView.setVisibility(View.GONE);
            if (mLoadingIndicatorViewContainer != null) {
                mLoadingIndicatorViewContainer.removeAllViews();
                if (rootLayout.indexOfChild(mLoadingIndicatorViewContainer) >= 0) {
                    rootLayout.removeView(mLoadingIndicatorViewContainer);
                }
            }
        }
    }



    /**
     * 显示或隐藏加载提示图标
     *
     * @param rootLayout : 根容器布局
     * @param isShow     : 是否显示
     */
    protected void showLoading(ViewGroup rootLayout, boolean isShow) {
        // Uses the plain placeholder view from getAvLoadingView as the indicator.
        generateLoadingContainer(rootLayout,isShow,getAvLoadingView());
    }

    /**
     * The background colour stays on the reused container, so later shows keep it too.
     */
    public void showLoadingWhite(ViewGroup rootLayout, boolean isShow){
        showLoading(rootLayout, isShow);
        if (mLoadingIndicatorViewContainer != null) {
            mLoadingIndicatorViewContainer.setBackgroundColor(MyUIConfig.baseWindowColor);
        }
    }

    protected void showUpdating(ViewGroup rootLayout, boolean isShow) {
        generateLoadingContainer(rootLayout, isShow, getUpdatingView());
    }

    /**
     * Inflates the loading layout once and returns the same instance on every later call.
     */
    protected View getUpdatingView() {
        if (loadingView == null) {
            loadingView = getLayoutInflater().inflate(R.layout.loading, null);
        }
        return loadingView;
    }

    /**
     * Created once and reused; it is a bare View with no content of its own.
     */
    protected View getAvLoadingView() {
        if(mLoadingIndicatorView==null) {
            mLoadingIndicatorView = new View(mContext);
        }
        return mLoadingIndicatorView;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy(){
        // kLayoutListener is set only when rootView was non-null, so rootView can be dereferenced
        // here.
        if (kLayoutListener != null) {
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(kLayoutListener);
        }
        if (mHandler != null) {
            // A null token removes every pending message and callback.
            mHandler.removeCallbacksAndMessages(null);
        }
        // Clearing the handler turns later sendMessage2mHandler calls into no-ops.
        mHandler = null;
        super.onDestroy();
    }

    // 转场
    public void launchActivityIntent(Intent intent1) {
        startActivity(intent1);
    }
    /**
     * Alias for launchActivityIntent(Class).
     */
    public void sceneIn(Class<?>c){
        launchActivityIntent(c);
    }
    public void launchActivityIntent(Class<?> c) {
        // Uses mContext, so this works only after onCreate.
        startActivity(new Intent(mContext, c));
    }

    // 转场+传值
    public void launchActivityIntent(Class<?> c, String key, String value) {
        // Adds a single string extra under the given key before starting the activity.
        Intent intent = new Intent(mContext, c);
        intent.putExtra(key, value);
        startActivity(intent);
    }

    public void showToast(Context context, String info) {
        Toast.makeText(context, info, Toast.LENGTH_SHORT).show();
    }

    public void showToast(String info) {
        // Skips the toast if onCreate has not yet set mContext.
        if (mContext != null) {
            Toast.makeText(mContext, info, Toast.LENGTH_SHORT).show();
        }
    }

    public void showToastLong(Context context, String info) {
        Toast.makeText(context, info, Toast.LENGTH_LONG).show();
    }

    public String getStringFormResources(int stringResourcesId) {
        // Needs mContext, so call it only after onCreate.
        return mContext.getResources().getString(stringResourcesId);
    }

    /**
     * Each call dismisses the dialog still shown before it creates a new one. Back presses and
     * outside taps cannot cancel it.
     */
    protected ProgressDialog showProgressDialog(String title, String message, Drawable drawable) {
        // Returns the dialog so that callers can adjust it further.
        hideProgressDialog();
        mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.setCancelable(false);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setTitle(title);
        mProgressDialog.setMessage(message);
        if(drawable!=null){
            mProgressDialog.setIcon(drawable);
        }
        mProgressDialog.show();
        return mProgressDialog;
    }

    /**
     * Same as the three-argument form, but builds the dialog on the given context and returns
     * nothing.
     */
    protected void showProgressDialog(String title, String message, Drawable drawable,Context context) {
        hideProgressDialog();
        mProgressDialog = new ProgressDialog(context);
        mProgressDialog.setCancelable(false);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setTitle(title);
        mProgressDialog.setMessage(message);
        if(drawable!=null){
            mProgressDialog.setIcon(drawable);
        }
        mProgressDialog.show();
    }
    protected void hideProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog.hide();
            // Clearing the field makes repeated hide calls no-ops.
            mProgressDialog = null;
        }
    }
}
