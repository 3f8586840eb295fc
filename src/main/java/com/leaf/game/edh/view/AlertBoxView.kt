/*
 * Shows caller-supplied content at the bottom of a full-screen dialog whose open state is set
 * through a callback given to the caller via onFunInit. Tapping outside the content closes it, and
 * in toast mode it also closes itself after 1200 ms.
 */
package com.leaf.game.edh.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.holix.android.bottomsheetdialog.compose.BottomSheetBehaviorProperties
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.xNoRippleClickable
import com.leaf.game.edh.other.XLaunchInit
import kotlinx.coroutines.delay

@Composable
fun AlertBoxContainer(isToast: Boolean = true, onFunInit: (callIsShowBoxView: (Boolean) -> Unit) -> Unit = {}, content: @Composable ColumnScope.() -> Unit) {
    val openDialog = remember { mutableStateOf(false) }
    val isShowDialog = openDialog.value
    XLaunchInit(false) {
        // Gives the caller a setter: passing true opens the dialog, false closes it.
        onFunInit { openDialog.value = it }
    }

    // In toast mode the dialog closes itself after a short delay
    LaunchedEffect(openDialog.value) {
        if (isToast) {
            // The effect is keyed on the open flag, so each change restarts this wait; after a
            // close, the re-run finds the flag false and does nothing.
            delay(1200)
            if (openDialog.value) {
                openDialog.value = false
            }
        }
    }
    val peekHeightState by remember { mutableStateOf(BottomSheetBehaviorProperties.PeekHeight.Auto) }
    val sheetState by remember { mutableStateOf(BottomSheetBehaviorProperties.State.Expanded) }
    if (isShowDialog) {
        Dialog(onDismissRequest = { openDialog.value = false }, properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = false, usePlatformDefaultWidth = false)) {
            // The box fills the whole dialog window, so a tap anywhere outside the content lands
            // here and closes the dialog.
            Box(modifier = mdf.fillMaxSize().xNoRippleClickable { openDialog.value = false }.navigationBarsPadding(), contentAlignment = Alignment.BottomCenter) {
                // The empty click handler absorbs taps on the content so they do not reach the
                // closing box behind it.
                VStack(mdf.xNoRippleClickable {}) {
                    content()
                }
            }
        }
    }
}
