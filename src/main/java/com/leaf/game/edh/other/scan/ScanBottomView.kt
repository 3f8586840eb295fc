/*
 * Lets the user type a kit number when the code is not scanned.
 */
package com.leaf.game.edh.other.scan

import androidx.compose.runtime.Composable
import com.leaf.game.edh.other.input.AlertBindInputView

/** Bottom sheet for typing the kit number by hand; the text is then handled like a scanned code. */
@Composable
fun ScanBottomView(dismiss: () -> Unit = {}) {
    // Each edit goes straight to ScanQrTextSetter.
    AlertBindInputView(onValueChange = ScanQrTextSetter, dismissBloc = dismiss)
}
