// Stand-in for XPopup (com.lxj.xpopup), which no Maven repository serves: only what com.leaf.composelib calls.
package com.lxj.xpopup.core

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback

/**
 * A popup shown as a full-screen shade added over the activity's content view. Its body (the
 * layout of [getImplLayoutId]) is inflated into it on the first show. No animations.
 */
abstract class BasePopupView(context: Context) : FrameLayout(context) {
    var popupInfo: PopupInfo = PopupInfo()
    var isShow = false
        private set
    private var isCreated = false
    private var backCallback: OnBackPressedCallback? = null

    /** Layout of the popup's body; 0 for none. */
    open fun getImplLayoutId(): Int = 0

    /** Where the body sits on the shade, unless its layout says layout_gravity. */
    protected open fun getBodyGravity(): Int = Gravity.CENTER

    protected open fun addBody() {
        if (getImplLayoutId() == 0) return
        val body = LayoutInflater.from(context).inflate(getImplLayoutId(), this, false)
        val lp = body.layoutParams as LayoutParams
        if (lp.gravity == LayoutParams.UNSPECIFIED_GRAVITY) lp.gravity = getBodyGravity()
        addView(body, lp)
    }

    protected open fun onCreate() {}
    protected open fun onShow() {}
    protected open fun onDismiss() {}

    fun show(): BasePopupView {
        if (isShow) return this
        val activity = context.findActivity() ?: return this
        val host = activity.findViewById<ViewGroup>(android.R.id.content) ?: return this
        if (!isCreated) {
            isCreated = true
            addBody()
            onCreate()
            popupInfo.xPopupCallback?.onCreated(this)
        }
        setBackgroundColor(if (popupInfo.hasShadowBg) SHADOW_COLOR else Color.TRANSPARENT)
        host.addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        isShow = true
        if (popupInfo.dismissOnBackPressed && activity is ComponentActivity) {
            backCallback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() = dismiss()
            }.also { activity.onBackPressedDispatcher.addCallback(it) }
        }
        post {
            if (isShow) {
                onShow()
                popupInfo.xPopupCallback?.onShow(this)
            }
        }
        return this
    }

    open fun dismiss() {
        if (!isShow) return
        isShow = false
        backCallback?.remove()
        backCallback = null
        (parent as? ViewGroup)?.removeView(this)
        onDismiss()
        popupInfo.xPopupCallback?.onDismiss(this)
        if (popupInfo.isDestroyOnDismiss) {
            removeAllViews()
            isCreated = false
        }
    }

    // Touches the body leaves unhandled end here; the shade never lets them through to the content below.
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP && !isOnBody(event)) {
            popupInfo.xPopupCallback?.onClickOutside(this)
            if (popupInfo.dismissOnTouchOutside) dismiss()
        }
        return true
    }

    private fun isOnBody(e: MotionEvent) = (0 until childCount).map { getChildAt(it) }.any {
        e.x >= it.left && e.x < it.right && e.y >= it.top && e.y < it.bottom
    }

    private tailrec fun Context.findActivity(): Activity? = when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext.findActivity()
        else -> null
    }

    companion object {
        private const val SHADOW_COLOR = 0x7F000000
    }
}

/** A popup whose body sits in the middle of the screen. */
open class CenterPopupView(context: Context) : BasePopupView(context) {
    override fun getBodyGravity() = Gravity.CENTER
}

/** A popup whose body sits at the bottom of the screen. */
open class BottomPopupView(context: Context) : BasePopupView(context) {
    override fun getBodyGravity() = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
}
