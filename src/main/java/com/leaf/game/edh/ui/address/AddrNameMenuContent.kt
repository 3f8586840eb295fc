/*
 * Form row for the recipient: a semibold menu item 45 high, with its label on the left and the
 * name field as right-hand content.
 */
package com.leaf.game.edh.ui.address

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontWeight

import com.leaf.composelib.view.menuItem
import com.leaf.game.edh.config.AppStyle
import com.leaf.game.edh.data.AddressBean

class AddrNameMenuContent(
    private val vm: AddrVm,
    private val item: MutableState<AddressBean>
) {
    @Composable
    operator fun invoke() {
        // Start padding is 0 and end padding is 20; the phone row uses the same height and
        // padding, so the two rows line up.
        menuItem(
            "收货人",
            textColor = AppStyle.black4Text,
            fontWeight = FontWeight.SemiBold,
            height = 45,
            rightContent = { AddrNameInputContent(vm, item)() },
            paddingStart = 0,
            paddingEnd = 20
        )
    }
}
