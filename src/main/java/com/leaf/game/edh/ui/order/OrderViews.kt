/*
 * Builds the card for one order in an order list. buttonList turns an order status into action
 * buttons, each a title with a colour pair, and OrderItemView draws the order's goods and then
 * those buttons. Clicks are routed by matching the button title, so the titles made in buttonList
 * also decide which callback runs. Refund buttons are dropped when the order does not allow
 * refunds, and an empty button row is replaced by a small spacer.
 */
package com.leaf.game.edh.ui.order

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.leaf.composelib.ext.hSpacer
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vSpacer
import com.leaf.composelib.ext.vsp
import com.leaf.composelib.ext.xComposeColor
import com.leaf.composelib.view.MyStillList
import com.leaf.composelib.view.btnMainOutline
import com.leaf.game.edh.base.UIChooseItem
import com.leaf.game.edh.config.AppStyle
import com.leaf.game.edh.data.order.OrderListBean
import com.leaf.game.edh.data.order.toGoodListBean
import com.leaf.game.edh.data.order.xStatus
import com.leaf.game.edh.data.ui.OderStatusEn
import com.leaf.game.edh.other.HomeLayout
import com.leaf.game.edh.other.xWhiteCard
import com.leaf.game.edh.view.VisibleStack

/**
 * Each item's colors list holds the outline colour first and the text colour last. After the when
 * picks the list, any title containing "退款" is filtered out if isShowRefund is false. For example,
 * toSend with isShowRefund false leaves an empty list, so the card shows no buttons.
 */
fun OderStatusEn.buttonList(isShowRefund: Boolean): List<UIChooseItem> {
    return when (this) {

        // Statuses not listed below fall to the else branch, which gives the same single refund
        // button as finish.
        OderStatusEn.toPay -> listOf(
            UIChooseItem(
                title = "取消订单",
                colors = listOf("#FFD9D9D9".xComposeColor, "#FF5A6066".xComposeColor)
            ),
        )

        OderStatusEn.toSend -> listOf(
            UIChooseItem(
                title = "申请退款",
                colors = listOf("#FFD9D9D9".xComposeColor, "#FF5A6066".xComposeColor)
            ),
        )

        // Returning and toReceive build the same two buttons: a grey refund button, then a
        // confirm-receipt button filled with the app's primary colour.
        OderStatusEn.Returning -> listOf(
            UIChooseItem(
                title = "申请退款",
                colors = listOf("#FFD9D9D9".xComposeColor, "#FF5A6066".xComposeColor)
            ),
            UIChooseItem(
                title = "确认收货",
                colors = listOf(
                    AppStyle.primaryColor, AppStyle.primaryColor
                )
            ),
        )

        OderStatusEn.canceled -> listOf(
            UIChooseItem(
                title = "删除订单",
                colors = listOf("#FFD9D9D9".xComposeColor, "#FF5A6066".xComposeColor)
            )
        )

        OderStatusEn.toReceive -> listOf(
            UIChooseItem(
                title = "申请退款",
                colors = listOf("#FFD9D9D9".xComposeColor, "#FF5A6066".xComposeColor)
            ),
            UIChooseItem(
                title = "确认收货",
                colors = listOf(
                    AppStyle.primaryColor, AppStyle.primaryColor
                )
            ),
        )

        OderStatusEn.finish -> {
            listOf(
                UIChooseItem(
                    title = "申请退款",
                    colors = listOf("#FFD9D9D9".xComposeColor, "#FF5A6066".xComposeColor)
                ),
            )
        }

        else -> listOf(
            UIChooseItem(
                title = "申请退款",
                colors = listOf("#FFD9D9D9".xComposeColor, "#FF5A6066".xComposeColor)
            ),
        )
    }
        .filter { if (isShowRefund) true else !it.title.contains("退款") }

}

/**
 * The defaults let the preview render an empty OrderListBean. If xStatus() returns null, the
 * status falls back to finish.
 */
@Preview
@Composable
fun OrderItemView(
    data: OrderListBean = OrderListBean(),
    status: OderStatusEn = data.xStatus() ?: OderStatusEn.finish,
    onModifier: Modifier.() -> Modifier = { this },
    onDeleteOrder: () -> Unit = {},
    onRefundApply: () -> Unit = {},
    onViewTransInfo: () -> Unit = {},
    onConfirm: () -> Unit = {},
    onCancel: () -> Unit = {},
) {
    // Used as the bottom padding inside the card.
    val paddingVertical = 13.vsp
    // onModifier runs after the white card styling and before the inner padding. Caller modifiers
    // therefore apply to the card itself, not to the padded content.
    Column(
        mdf.fillMaxWidth()
            .padding(horizontal = 15.hsp)
            .xWhiteCard()
            .onModifier()
            .padding(
                start = 0.hsp,
                top = 18.vsp,
                end = 0.hsp,
                bottom = paddingVertical
            )
    ) {

        // 展示商品
        VisibleStack(
            (data.goods ?: emptyList()).isNotEmpty()
        ) {
            // A null goods list is treated as empty, so VisibleStack hides the list instead of
            // failing.
            MyStillList(
                data.goods ?: emptyList(),
                itemPadding = 10.0,
            ) { item, index ->
                val good = item.toGoodListBean()
                // Only the first item (index 0) shows the order's state text, so the status
                // appears once per order rather than on every item.
                GoodCartItemView(
                    data = good,
                    isShowStatus = index == 0,
                    statusText = data.stateText?.text,
                    count = item.totalNum
                )
            }
        }

        // A null isAllowRefund counts as allowed, so refund buttons are kept unless the order says
        // false.
        val btnList = status.buttonList(data.isAllowRefund ?: true)
        if (btnList.isNotEmpty()) {

            16.vSpacer()

            // btn
            Row(
                modifier = mdf.fillMaxWidth().padding(horizontal = 20.hsp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                // The onClick handler matches the exact title strings. A title with no matching
                // branch does nothing.
                btnList.forEachIndexed { index, item ->
                    btnMainOutline(
                        title = item.title,
                        width = 80,
                        height = 30,
                        fontSize = 12,
                        radius = 16f,
                        color = item.colors.first(),
                        textColor = item.colors.last(),
                        onClick = {
                            when (item.title) {
                                "取消订单" -> {
                                    onCancel()
                                }

                                "查看派送" -> {
                                    onViewTransInfo()
                                }

                                "删除订单" -> {
                                    onDeleteOrder()
                                }

                                "申请退款" -> {
                                    onRefundApply()
                                }

                                "确认收货" -> {
                                    onConfirm()
                                }
                            }
                        }
                    )
                    // The 8 spacer goes only between buttons. With two buttons there is one gap
                    // and no trailing space at the row's end.
                    if (index < btnList.lastIndex) {
                        8.hSpacer()
                    }
                }
            }
        } else {
            // Used when the filtered button list is empty.
            7.vSpacer()
        }

    }
}

/**
 * This preview renders HomeLayout with empty content.
 */
@Preview
@Composable
fun OrderViewsPr1() = HomeLayout {

}
