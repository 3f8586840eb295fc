/*
 * Abstract fragment base that inflates its root view through initView, creates a weakly referenced
 * handler once the view exists, and clears that handler when the fragment detaches and when its
 * view is destroyed. sendMessage2mHandler silently drops messages while mHandler is null, which
 * covers the time before onViewCreated and after onDestroyView. mContext is taken from the host
 * activity in onCreate and cleared in onDestroy, so sceneIn does nothing outside that window.
 */
package com.leaf.mxbaselib.fg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.leaf.mxbaselib.R;

import java.lang.ref.WeakReference;

/**
 * 最好实现类中在onCreateView中调用initView初始化界面
 */

public abstract class BaseFragment extends Fragment {
    protected FgHandler mHandler;
    /**
     * Combines the simple class name with the construction time in milliseconds, so two instances
     * of one class created in the same millisecond share a signature.
     */
    private String signatureStr = getClass().getSimpleName() + System.currentTimeMillis();
    public View rootView;
    protected Context mContext;
    protected View mFakeStatusBar;
    protected void sendMessage2mHandler(int what, Object obj){
        if(mHandler != null){
            // Takes a Message from the handler's pool, fills in what and obj, and posts it to
            // mHandler.
            mHandler.obtainMessage(what, obj).sendToTarget();
        }
    }
    protected void sendMessage2mHandler(int what){
        if(mHandler != null){
            mHandler.sendEmptyMessage(what);
        }
    }
    /**
     * 需放置到需要初始化handler的地方实现
     */
    protected void initHandler(){
        // Runs from onViewCreated, so a subclass that overrides this with its own FgHandler
        // subclass gets its doHandle called.
        mHandler = new FgHandler(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public void setFakeStatusBarColor(int color){
        if (mFakeStatusBar != null){
            mFakeStatusBar.setBackgroundColor(color);
        }
    }
    public static class FgHandler extends Handler{
        private WeakReference<BaseFragment> actInstance;

        public FgHandler(BaseFragment actInstance) {
            // The weak reference lets the fragment be garbage collected while messages are still
            // queued.
            this.actInstance =  new WeakReference<>(actInstance);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            BaseFragment act = actInstance == null ? null : actInstance.get();
            // Messages that arrive after the fragment was collected or detached are dropped before
            // doHandle runs.
            if(act == null || act.isDetached()){
                return;
            }
            doHandle(msg);
        }

        /**
         * Empty by default; subclasses override this to process messages.
         */
        public void doHandle(Message msg){}
    }
    /**
     * @return 本对象签名字符串
     */
    public String getFragmentSignature() {
        return signatureStr;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView is not assigned here, so getRootView returns null unless a subclass sets it.
        return initView(inflater);

    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initHandler();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (mHandler != null){
            // A null token removes every pending callback and message.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onDestroyView() {
        if (mHandler != null){
            mHandler.removeCallbacksAndMessages(null);
        }
        // With the handler nulled, later sendMessage2mHandler calls become no-ops.
        mHandler = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        mContext = null;
        super.onDestroy();
    }

    /**
     * 获取根View
     * @return 根view
     */
    protected View getRootView() {
        return rootView;
    }

    /**
     * inflate根View并返回，由onCreateView调用
     */
    protected View initView(LayoutInflater inflater) {
        // Inflating with a null parent means the layout root's layout params are not applied.
        return inflater.inflate(R.layout.loading, null);
    }

    public void launchActivityIntent(Context context, Class clazz){
        Intent intent = new Intent(context, clazz);
        // The given context is used only to build the intent, and the fragment itself starts the
        // activity.
        startActivity(intent);
    }
    protected void sceneIn(Class clazz){
        if (mContext == null)return;
        Intent intent = new Intent(mContext, clazz);
        startActivity(intent);
    }
    public void showToast(Context context, String text){
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
