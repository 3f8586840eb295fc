/*
 * Form row for the contact phone: a semibold menu item 45 high, with its label on the left and the
 * phone field as right-hand content.
 */
package com.leaf.game.edh.ui.address

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontWeight

import com.leaf.composelib.view.menuItem
import com.leaf.game.edh.config.AppStyle
import com.leaf.game.edh.data.AddressBean

class AddrPhoneMenuContent(
    private val vm: AddrVm,
    private val item: MutableState<AddressBean>
) {
    @Composable
    operator fun invoke() {
        // No start padding and 20 end padding keep the field off the trailing edge.
        menuItem(
            "联系电话",
            textColor = AppStyle.black4Text,
            fontWeight = FontWeight.SemiBold,
            height = 45,
            rightContent = { AddrPhoneInputContent(vm, item)() },
            paddingStart = 0,
            paddingEnd = 20
        )
    }
}
