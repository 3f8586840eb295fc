/*
 * Draws a single-line free-text field for the transfer way, reading its text from the given state.
 */
package com.leaf.game.edh.ui.sample

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

import com.leaf.composelib.view.MyInput
import com.leaf.game.edh.ui.address.AddrVm

internal class TransferWayInputContent(
    private val viewModel: AddrVm,
    private val transferWay: MutableState<String>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Edits go through the remembered handler to the view model's own transferWay, not to the
        // state passed in here.
        MyInput(
            value = transferWay.value,
            hint = "请输入",
            onTextChange = remember(viewModel) { TransferWayInputHandler(viewModel) },
            singleLine = true
        )
    }

}
