/*
 * Order query filters, each paired with a Chinese display title.
 */
package com.leaf.game.edh.data.order

enum class OrderQueryStatusEn(val title: String) {
    all("全部"),
    payment("待付款"),
    delivery("待发货"),
    received("待收货"),
    comment("已完成（待评价）"),
    refund("退款/售后"),
}
