/*
 * Shows the coupon row of a good's detail screen, built from the coupon list inside the shared
 * goodDelegate state. Content joins the coupon names into one line and, when that text is not
 * empty, draws a rounded white card holding a menuItem whose trailing slot shows the names and an
 * arrow. Tapping that slot opens a bottom alert with CouponAlertContent, which is given the coupon
 * list and the constructor's viewModel. When there is no coupon text, only a 12 vsp gap is drawn.
 */
package com.leaf.game.edh.ui.mall

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import com.leaf.composelib.ext.hSpacer
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.showBottomComposeAlert
import com.leaf.composelib.ext.vSpacer
import com.leaf.composelib.ext.vsp
import com.leaf.composelib.ext.xComposeColor
import com.leaf.composelib.ext.xNoRippleClickable
import com.leaf.composelib.ext.xTextEmpty
import com.leaf.composelib.view.MyBlackText
import com.leaf.composelib.view.MyResourceImage
import com.leaf.composelib.view.menuItem
import com.leaf.game.edh.R
import com.leaf.game.edh.config.AppStyle
import com.leaf.game.edh.data.good.GoodDetailBean
import com.leaf.game.edh.view.HStack
import com.leaf.game.edh.view.ZStack

/**
 * Holds the good state, the Context used to open the bottom alert, and the GoodDetailVm passed on
 * to the alert content; Content must be called inside a lazy list item.
 */
class CouponItem(
    private val goodDelegate: MutableState<GoodDetailBean>,
    private val context: Context,
    private val viewModel: GoodDetailVm
) {

    @Composable
    fun LazyItemScope.Content() {
        ZStack {

            // Read from goodDelegate.value during composition, so setting a new value on the state
            // recomposes this row.
            val couponList = goodDelegate.value.coupon

            // Coupon names shown in one line, separated by ";"
            val couponStr = couponList?.joinToString(";") { it.name.orEmpty() }

            // When there is no coupon text, the card is skipped and the else branch leaves a 12
            // vsp vertical space instead.
            if (!couponStr.xTextEmpty) {
                Box(
                    mdf.fillMaxWidth()
                        .padding(horizontal = 15.hsp, vertical = 12.vsp)
                        .clip(AppStyle.roundR16)
                        .background(AppStyle.white)
                ) {
                    menuItem(
                        "优惠券",
                        Color.Transparent,
                        "#FF3F4448".xComposeColor,
                        FontWeight.SemiBold,
                        15,
                        R.mipmap.ic_coupon_good,
                        null,
                        20,
                        0,
                        8,
                        50,
                        {
                            HStack(
                                mdf
                                    .padding(start = 38.hsp)
                                    .xNoRippleClickable {
                                        // Read again at tap time so the alert gets the list
                                        // current at that moment; a null list is passed on as an
                                        // empty list.
                                        val couponList = goodDelegate.value.coupon
                                        context.showBottomComposeAlert {
                                            CouponAlertContent(
                                                couponList ?: emptyList(),
                                                viewModel
                                            ).run { Content(it) }
                                        }
                                    },
                            ) {
                                // weight(1f) gives the text the width left over, so the arrow
                                // stays at the end, and a single line keeps a long joined string
                                // from wrapping.
                                MyBlackText(
                                    couponStr,
                                    maxLines = 1,
                                    modifier = mdf.weight(1f),
                                    alpha = 0.6f
                                )
                                5.hSpacer()
                                MyResourceImage(
                                    R.mipmap.ic_mine_next
                                ) {
                                    mdf.size(10.hsp)
                                }
                            }
                        },
                        false,
                        17,
                        0,
                        0,
                        0,
                    )
                }
            } else 12.vSpacer()
        }
    }
}
