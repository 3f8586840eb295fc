/*
 * Builds the coupon menu row inside a Box. The row shows the name of the coupon held in the coupon
 * state, and a tap opens a bottom sheet listing the checkout's coupons. Picking one dismisses the
 * sheet and writes the choice to appViewModel.currentCoupon, not to the coupon parameter.
 */
package com.leaf.game.edh.ui.order

import android.content.Context
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontWeight
import com.leaf.composelib.ext.hSpacer
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.showBottomComposeAlert
import com.leaf.composelib.view.MyBlackText
import com.leaf.composelib.view.MyResourceImage
import com.leaf.composelib.view.menuItem
import com.leaf.game.edh.R
import com.leaf.game.edh.base.appViewModel
import com.leaf.game.edh.config.AppStyle
import com.leaf.game.edh.data.CouponItemBean
import com.leaf.game.edh.data.order.OrderCheckoutInfo
import com.leaf.game.edh.ui.coupon.AlertCouponGetView
import com.leaf.game.edh.view.HStack

@Composable
fun BoxScope.CouponVisibleStackContent(
    coupon: MutableState<CouponItemBean?>,
    context: Context,
    checkoutInfo: MutableState<OrderCheckoutInfo?>
) {
    // The right side shows coupon.value?.name on one line, which is null while no coupon is held.
    menuItem(
        "优惠券",
        titleColor = AppStyle.black4Text,
        fontWeight = FontWeight.SemiBold,
        fontSize = 15,
        height = 60,
        rightContent = { HStack(mdf) { MyBlackText(coupon.value?.name, maxLines = 1); hSpacer(12); MyResourceImage(R.mipmap.ic_next_gray_i1) { this } } },
        paddingStart = 0,
        paddingEnd = 15,
        showLine = true,
        dividerColor = AppStyle.lineColor,
        onclick = {
            context.showBottomComposeAlert { dismiss ->
                // Without checkout info the coupon sheet still opens, with no coupons listed
                AlertCouponGetView(checkoutInfo.value?.couponList ?: emptyList(), {
                    // This callback only closes the sheet and leaves the current coupon as it was.
                    dismiss()
                }, false, true) { cp ->
                    dismiss()
                    // The pick goes to the shared view model after the sheet is dismissed, so the
                    // label here reads whatever the caller keeps in coupon.
                    appViewModel.currentCoupon.value = cp
                }
            }
        })
}
