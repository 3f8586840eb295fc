/*
 * Lists the six order tabs with their display titles, and the order they are declared in is the
 * tab order. fromTitle looks for an exact title match and falls back to all.
 */
package com.leaf.game.edh.ui.order

import androidx.compose.ui.graphics.Color
import com.leaf.game.edh.config.AppStyle

enum class MyOrderTabEn(
    val title: String,
    val titleColor: Color = AppStyle.gray8Text, val iconNext: Int = 0
) {
    all("全部"), topay("待付款"),
    toSend("待发货"), toReceive("待收货"),
    Finished("已完成"), RefundOrService("退款/售后");

    companion object {
        fun fromTitle(title: String): MyOrderTabEn {
            return MyOrderTabEn.values().firstOrNull { it.title == title } ?: all
        }
    }
}
