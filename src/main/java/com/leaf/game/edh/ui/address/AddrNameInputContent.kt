/*
 * Recipient-name text field that shows item's current name and sends every edit to the view model,
 * never writing item directly.
 */
package com.leaf.game.edh.ui.address

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

import com.leaf.composelib.view.MyInput
import com.leaf.game.edh.data.AddressBean

class AddrNameInputContent(
    private val vm: AddrVm,
    private val item: MutableState<AddressBean>
) {
    @Composable
    operator fun invoke() {
        MyInput(
            value = item.value.name,
            hint = "请填写收货人",
            onValueChange = remember(vm) { AddrNameChanged(vm) },
            modifier = AddrNameInputWidth
        )
    }
}
