/*
 * Draws a single-line sender-name field for an AddressBean held in state and sends each edit to
 * the view model.
 */
package com.leaf.game.edh.ui.sample

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

import com.leaf.composelib.view.MyInput
import com.leaf.game.edh.data.AddressBean
import com.leaf.game.edh.ui.address.AddrVm

internal class AddressNameInputContent(
    private val viewModel: AddrVm,
    private val item: MutableState<AddressBean>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The handler is remembered per view model, so recompositions reuse one callback until the
        // view model changes.
        MyInput(
            modifier = NameWidthModifier,
            value = item.value.name,
            hint = "请输入寄件人",
            onTextChange = remember(viewModel) { AddressNameInputHandler(viewModel) },
            singleLine = true)
    }
}
