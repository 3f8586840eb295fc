/*
 * Bottom action row for a GoodDetailBean: a contact-service area, an add-to-cart box and a
 * weighted buy-now button, laid out left to right between fixed spacers. The click handlers are
 * remembered action objects. Each reads good.value only when it fires, so a click acts on whatever
 * good the state holds at that moment.
 */
package com.leaf.game.edh.ui.mall

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.vsp
import com.leaf.composelib.ext.xComposeColor
import com.leaf.composelib.ext.hSpacer
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.xNoRippleClickable
import com.leaf.composelib.view.MyBlackText
import com.leaf.game.edh.data.good.GoodDetailBean
import com.leaf.game.edh.view.VStack
import com.leaf.game.edh.view.xInputBorder
import com.leaf.game.edh.view.xPrimary

internal class CartBuyRowContent(
    private val cartVm: CartVm,
    private val good: MutableState<GoodDetailBean>
) :
    @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        32.hSpacer()
        // Tapping this area calls ContactServiceAction, with no ripple drawn.
        VStack(modifier = mdf.xNoRippleClickable { ContactServiceAction() }) {

        }
        23.hSpacer()
        // Keyed on both instances, so recomposition reuses one AddToCartAction until cartVm or the
        // state object itself changes; a new good.value alone does not rebuild it.
        val clickAdd = remember(cartVm, good) {
            AddToCartAction(cartVm, good)
        }
        Box(
            modifier = mdf.size(
                width = 104.hsp,
                height = 42.vsp
            ).xNoRippleClickable { clickAdd() }.xInputBorder(
                borderColor = "#FF747588".xComposeColor.copy(alpha = 0.2f)
            ), contentAlignment = Alignment.Center
        ) {
            MyBlackText("加购物车", 15, 4, fontWeight = FontWeight.SemiBold)
        }
        7.hSpacer()
        val clickBuy = remember(good) {
            BuyNowAction(good)
        }
        // weight needs RowScope, hence with(scope); the button takes whatever width the fixed
        // spacers and the 104-wide box leave.
        VStack(
            modifier = with(scope) { mdf.weight(1f) }.height(42.vsp)
                .xNoRippleClickable { clickBuy() }.xPrimary(),
            content = BuyButtonContent(good)
        )
        20.hSpacer()
    }
}
