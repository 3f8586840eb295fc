/*
 * Draws the phone field of the address form, showing the held AddressBean's phone and forwarding
 * edits to the view model through AddressPhoneInputHandler.
 */
package com.leaf.game.edh.ui.sample

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

import com.leaf.composelib.view.MInputTypeEn
import com.leaf.composelib.view.MyInput
import com.leaf.game.edh.data.AddressBean
import com.leaf.game.edh.ui.address.AddrVm

internal class AddressPhoneInputContent(
    private val viewModel: AddrVm,
    private val item: MutableState<AddressBean>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The field is capped at 11 characters with a numeric keyboard, and the handler is
        // remembered per view model so recompositions keep one callback.
        MyInput(
            value = item.value.phone,
            hint = "请输入联系方式",
            modifier = PhoneWidthModifier,
            maxLength = 11,
            singleLine = true,
            keyboardType = MInputTypeEn.NUMBER,
            onTextChange = remember(viewModel) { AddressPhoneInputHandler(viewModel) },
        )
    }
}
