/*
 * Shows XPopup popups tied to views. showPopMenu attaches a list menu below or above a view and
 * reports the chosen index. xWindowPopUp shows an existing popup view as a positioned window. Both
 * configure an XPopup.Builder in view mode, then call show. xWindowPopUp forwards the builder's
 * lifecycle callbacks to its lambdas and adjusts the popup's margins in a posted pass.
 */
package com.leaf.composelib.ext

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.talnemex.composeLib.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.interfaces.SimpleCallback
import com.lxj.xpopup.util.KeyboardUtils

fun View.showPopMenu(
    ctx: Activity,
    titles: List<String>,
    icons: List<Int> = listOf(),
    isShowOnTop: Boolean = false,
    isFitParentWidth: Boolean = true,
    itemLayoutRes: Int = R.layout.layout_item_popup_menu,
    onClick: (Int) -> Unit
) {
    // The branches differ only in popupWidth: with isFitParentWidth, the menu matches the anchor
    // view's current width.
    val builder = if (isFitParentWidth) {
        XPopup.Builder(ctx)
            .hasShadowBg(false)
            .isClickThrough(false)
            .isDarkTheme(false)
            .borderRadius(0f)
            .isViewMode(true)
            .popupPosition(if (isShowOnTop) PopupPosition.Top else PopupPosition.Bottom)
            .atView(this)
            .popupWidth(this.width)
    } else {
        XPopup.Builder(ctx)
            .hasShadowBg(false)
            .isClickThrough(false)
            .isDarkTheme(false)
            .borderRadius(0f)
            .isViewMode(true)
            .popupPosition(if (isShowOnTop) PopupPosition.Top else PopupPosition.Bottom)
            .atView(this)
    }
    // Titles and icons go in as parallel arrays, and only the clicked position reaches onClick.
    builder.asAttachList(
        titles.toTypedArray(),
        icons.toIntArray(), { position, sss ->
            onClick(position)
        }, 0, itemLayoutRes
    ).show()
}

/**
 * [onViewInit]View初始化回调
 * [position]指定弹出的方向,默认左侧
 * [isShowBg]是否需要背景
 * [isTouchOutDismiss]是否支持点击外部区域时消失
 * [isBackPressedDismiss]是否支持返回键关闭
 */
fun BasePopupView.xWindowPopUp(
    act: Context,
    onViewInit: (View) -> Unit,
    onShow: (View) -> Unit = {},
    onDismiss: (View) -> Unit = {},
    position: PopupPosition = PopupPosition.Left,
    isShowBg: Boolean = true,
    isTouchOutDismiss: Boolean = true,
    marginTop: Int = 0,
    marginBottom: Int = 0,
    isBackPressedDismiss: Boolean = true
) {
    // Dragging is tied to touch-outside dismissal, so isTouchOutDismiss = false disables both.
    // isDestroyOnDismiss tears this view down when it closes.
    val pv = XPopup.Builder(act)
        .autoOpenSoftInput(false)
        .moveUpToKeyboard(false)
        .popupPosition(position)
        .enableDrag(isTouchOutDismiss)
        .hasShadowBg(isShowBg)
        .hasStatusBarShadow(false)
        .dismissOnBackPressed(isBackPressedDismiss)
        .dismissOnTouchOutside(isTouchOutDismiss)
        .setPopupCallback(object : SimpleCallback() {
            override fun onCreated(popupView: BasePopupView) {
                super.onCreated(popupView)
                onViewInit.invoke(popupView)
            }

            // Outside taps also hide the soft keyboard, but only when act is an Activity.
            override fun onClickOutside(popupView: BasePopupView?) {
                super.onClickOutside(popupView)
                (act as? Activity)?.let { KeyboardUtils.hideSoftInput(it.window) }
            }

            override fun onShow(popupView: BasePopupView?) {
                super.onShow(popupView)
                // Null popup views are skipped, so onShow and onDismiss only receive a non-null
                // view.
                popupView?.let { onShow.invoke(it) }
            }

            override fun onDismiss(popupView: BasePopupView?) {
                super.onDismiss(popupView)
                popupView?.let { onDismiss.invoke(it) }
            }
        }).isViewMode(true)
        .isDestroyOnDismiss(true)
        .asCustom(this)
    pv?.show()
    pv?.apply {
        // Posted so it runs after show() returns. Nothing changes unless a margin is positive.
        post {
            if (marginTop > 0 || marginBottom > 0) {
                // Missing layout params become full-width, wrap-content ones. A zero margin keeps
                // the existing value, so marginTop 24 with marginBottom 0 changes only topMargin.
                val lp = layoutParams as FrameLayout.LayoutParams?
                    ?: FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                    )
                if (marginTop > 0) {
                    lp.topMargin = marginTop
                }
                if (marginBottom > 0) {
                    lp.bottomMargin = marginBottom
                }
                layoutParams = lp
            }
        }
    }
}
