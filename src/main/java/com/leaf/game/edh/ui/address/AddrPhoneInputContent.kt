/*
 * Contact-phone text field that shows item's phone and sends each edit to the view model as an
 * AddrPhoneSetter.
 */
package com.leaf.game.edh.ui.address

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

import com.leaf.composelib.view.MImeTypeEn
import com.leaf.composelib.view.MInputTypeEn
import com.leaf.composelib.view.MyInput
import com.leaf.game.edh.data.AddressBean

class AddrPhoneInputContent(
    private val vm: AddrVm,
    private val item: MutableState<AddressBean>
) {
    @Composable
    operator fun invoke() {
        // Single line, an 11-character cap, number input type and a Done action key are all handed
        // to MyInput as options.
        MyInput(
            value = item.value.phone,
            hint = "请填写手机号码",
            onValueChange = remember(vm) { AddrPhoneChanged(vm) },
            maxLines = 1,
            maxLength = 11,
            modifier = AddrPhoneInputWidth,

            inputType = MInputTypeEn.NUMBER,
            imeType = MImeTypeEn.Done
        )
    }
}
