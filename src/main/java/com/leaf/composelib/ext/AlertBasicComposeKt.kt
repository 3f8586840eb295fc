/*
 * Shows popups that host Compose content: a centered alert, a bottom alert, and a tooltip built on
 * the bottom alert. Each builder creates a popup view, using the custom layout when layoutId is
 * non-zero, then calls xShow. xShow passes two callbacks to xWindowPopUp; each finds the
 * ComposeView with id rootView, and only one of them sets the width and runs onComposeViewInit,
 * chosen by isRenderOnShow. Content lambdas receive a dismiss function that closes the same popup.
 */
package com.leaf.composelib.ext

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import com.leaf.mxbaselib.ext.dp2pxOrigin
import com.talnemex.composeLib.R
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupPosition

val Mdf = Modifier

// Makes both this view and its parent match the parent's width
fun View.xAlertFillWidth() {
    // Throws if the view has no parent or the parent isn't a ViewGroup, so this only works once
    // the view is attached.
    val group = parent as ViewGroup
    val layoutParams = group.layoutParams
    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
    // Reassigning layoutParams, rather than only changing the field, makes the view request a new
    // layout so the new width takes effect.
    group.layoutParams = layoutParams
    val layoutParams1 = this.layoutParams
    layoutParams1.width = ViewGroup.LayoutParams.MATCH_PARENT
    this.layoutParams = layoutParams1
}

//中间的Alert
// cancelable = false: neither a touch outside nor back closes it, only its content through dismiss
fun Context.showComposeAlert(
    w: Int = 0, isTouchOutDismiss: Boolean = true, layoutId: Int = 0,
    cancelable: Boolean = true,
    content: @Composable (dismiss: () -> Unit) -> Unit
) {
    val xPopupCompose = if (layoutId != 0) {
        AlertBasicCenterComposeView(this, layoutId)
    } else {
        AlertBasicCenterComposeView(this)
    }
    val pWidth = if (layoutId != 0) 0 else w //如果传入layoutId来自定义view则不需要用代码设置主体宽度

    // With isRenderOnShow true, setContent runs in xShow's second callback. Touch-outside
    // dismissal needs both flags, so cancelable = false overrides isTouchOutDismiss.
    xPopupCompose.xShow(this, pWidth, isRenderOnShow = true, isTouchOutDismiss = isTouchOutDismiss && cancelable,
        isBackPressedDismiss = cancelable,
        onComposeViewInit = { composeView ->
            composeView.setContent {
                // The dismiss lambda captures this popup instance, so content can close only the
                // popup that is showing it.
                content { xPopupCompose.dismiss() }
            }
        })
}

/**
 * The default layoutId is non-zero, so w is ignored unless the caller also passes layoutId = 0.
 */
fun Context.showBottomComposeAlert(
    w: Int = 0, layoutId: Int = R.layout.alert_tooltip_compose, isShowBg: Boolean = true,
    isTouchOutDismiss: Boolean = true, onViewRender: (ComposeView) -> Unit = {},
    content: @Composable BoxScope.(dismiss: () -> Unit) -> Unit
) {
    val xPopupCompose = if (layoutId != 0) {
        AlertBottomComposeView(this, layoutId)
    } else {
        AlertBottomComposeView(this)
    }
    val pWidth = if (layoutId != 0) 0 else w //如果传入layoutId来自定义view则不需要用代码设置主体宽度

    // The positional arguments are w, isShowBg, position and isRenderOnShow = true.
    xPopupCompose.xShow(this,
        pWidth,
        isShowBg,
        PopupPosition.Bottom,
        true,
        isTouchOutDismiss,
        onComposeViewInit = {
            onViewRender.invoke(it)
            it.setContent {
                // Outer area closes the popup only when touch-outside dismissal is enabled
                Box(
                    Mdf.fillMaxSize().clickable(onClick = {
                        if (isTouchOutDismiss) {
                            xPopupCompose.dismiss()
                        }
                    })
                ) {
                    // Consumes clicks so they don't reach the outer area
                    Box(Mdf.clickable(onClick = {})) {
                        content(this) { xPopupCompose.dismiss() }
                    }
                }
            }
        })
}

fun Context.showToolTipAlert(
    isShowBg: Boolean = true,
    content: @Composable BoxScope.(dismiss: () -> Unit) -> Unit
) {
    // isTouchOutDismiss = false turns off both the popup's outside-touch dismissal and the outer
    // Box click, so only the dismiss function closes the tooltip.
    showBottomComposeAlert(layoutId = R.layout.alert_tooltip_compose, isShowBg = isShowBg, isTouchOutDismiss = false,
        content = {
            Box(
                Mdf.fillMaxSize(),
                contentAlignment = Alignment.TopCenter,
            ) {
                // Runs the caller's content in the inner Box's scope, so the caller's children
                // default to top-center alignment.
                content.invoke(this, it)
            }
        }
    )
}


/**
 * Without an explicit w, the root is forced to 340 dp. A w of 0 or less keeps the width given in
 * the layout XML.
 */
fun BasePopupView.xShow(context: Context, w: Int = 340,
                       isShowBg: Boolean = true, position: PopupPosition = PopupPosition.Top,
                       isRenderOnShow:Boolean = false,
                       isTouchOutDismiss: Boolean = true,
                       isBackPressedDismiss: Boolean = true,
                       onComposeViewInit:(ComposeView)->Unit = {},){
    xWindowPopUp(context, {

        // Throws if the inflated layout has no ComposeView with id rootView.
        val composeRoot = it.findViewById<ComposeView>(R.id.rootView)!!

        if (w > 0) {
            var layoutParams = composeRoot.layoutParams
            layoutParams.width = w.dp2pxOrigin
            composeRoot.layoutParams = layoutParams
        }
        // Exactly one of the two callbacks calls onComposeViewInit, so content is set once.
        if(!isRenderOnShow){
            onComposeViewInit.invoke(composeRoot)
        }
    }, {
        val composeRoot = it.findViewById<ComposeView>(R.id.rootView)!!
        if(isRenderOnShow){

            // The width is set before onComposeViewInit, so content is first laid out at the
            // requested width.
            if (w > 0) {
                var layoutParams = composeRoot.layoutParams
                layoutParams.width = w.dp2pxOrigin
                composeRoot.layoutParams = layoutParams
            }
            onComposeViewInit.invoke(composeRoot)
        }
    }
        , position = position, isShowBg = isShowBg, isTouchOutDismiss = isTouchOutDismiss,
        isBackPressedDismiss = isBackPressedDismiss)
}
