/*
 * Shows caller content in a bottom sheet dialog whose visibility is held in one boolean state. The
 * caller gets a setter through onFunInit, which is passed to XLaunchInit, and opens the sheet by
 * calling it with true. The sheet closes through that setter, a dismiss request or a tap outside
 * the content. Once the sheet is shown, its window is found by walking from the composed view to a
 * dialog window or an activity window, and that window is restyled.
 */
package com.leaf.game.edh.ext

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.Window
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.window.DialogWindowProvider
import com.holix.android.bottomsheetdialog.compose.BottomSheetBehaviorProperties
import com.holix.android.bottomsheetdialog.compose.BottomSheetDialog
import com.holix.android.bottomsheetdialog.compose.BottomSheetDialogProperties
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.xNoRippleClickable
import com.leaf.game.edh.R
import com.leaf.game.edh.other.XLaunchInit
import com.leaf.game.edh.view.VStack

@Composable
fun Context.AlertBottomContainer(
    onFunInit: (onAlert: (Boolean) -> Unit) -> Unit = {},
    content: @Composable () -> Unit
) {
    val openDialog = remember {
        mutableStateOf(false)
    }
    // onFunInit receives a lambda that writes openDialog. Remembering the suspend block on both
    // keys keeps the same instance across recompositions unless the callback or the state object
    // changes.
    XLaunchInit(
        false,
        call = remember(onFunInit, openDialog) {
            suspend {
                onFunInit {
                    openDialog.value = it
                }
            }
        }
    )
    val peekHeight by remember {
        mutableStateOf(BottomSheetBehaviorProperties.PeekHeight.Auto)
    }
    val sheetState by remember {
        mutableStateOf(BottomSheetBehaviorProperties.State.Expanded)
    }
    // While closed, nothing below is composed, so the dialog and the values it remembers are
    // dropped and built again on each opening.
    if (!openDialog.value) return


    val onClickClose = remember(openDialog) {
        return@remember fun() {
            openDialog.value = false
        }
    }
    // The sheet can be neither hidden nor dragged, so the user cannot swipe it away; it stays
    // expanded at its content height.
    BottomSheetDialog(
        onDismissRequest = onClickClose,
        properties = BottomSheetDialogProperties(
            enableEdgeToEdge = false,
            behaviorProperties = BottomSheetBehaviorProperties(
                state = sheetState,
                peekHeight = peekHeight,
                isHideable = false,
                isDraggable = false,
                isFitToContents = true,
            )
        )
    ) {
        val view = LocalView.current

        // 设置背景和透明度
        LaunchedEffect(view) {
            try {
                val window = view.findWindow() ?: return@LaunchedEffect
                // 设置背景以去掉默认白色背景
                window.setBackgroundDrawableResource(R.drawable.bg_alert)

                // Changes to the attributes object only take effect when it is assigned back to
                // the window.
                val param = window.attributes
                param.dimAmount = 0.5f
                window.attributes = param
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        // Taps on the full-size box outside the content close the sheet. The empty click handler
        // on the inner stack absorbs taps, so touching the content does not close it.
        Box(modifier = mdf
            .fillMaxSize()
            .xNoRippleClickable { openDialog.value = false }
            .navigationBarsPadding(), contentAlignment = Alignment.BottomCenter) {
            VStack(mdf.xNoRippleClickable {  }) {
                content()
            }
        }
    }
}

/**
 * Unwraps ContextWrapper layers until an Activity is found. Returns null when the chain has no
 * Activity, for example an application context.
 */
private fun Context.findWindow(): Window? {
    var context: Context? = this
    while (context is ContextWrapper) {
        if (context is Activity) {
            return context.window
        }
        context = context.baseContext
    }
    return null
}

private fun View.findWindow(): Window? {
    val parent = parent
    // Inside a Compose dialog, the parent provides the dialog's own window. Otherwise the activity
    // window is used, so the background and dim would then apply to the whole activity.
    return (parent as? DialogWindowProvider)?.window ?: context.findWindow()
}
