/*
 * Order statuses with titles and numeric codes, decoded by fromValue.
 */
package com.leaf.game.edh.data.ui

enum class OderStatusEn(val title: String, val value: Int = 0) {
    toPay("待付款", 2),
    toSend("待发货", 3),
    toReceive("待收货", 4),
    canceling("取消中", 5),
    canceled("已取消", 6),
    toEvaluate("待评价"),
    Returning("售后中", 7),
    returned("售后完成", 8),
    closed("交易关闭"),
    finish("已完成", 1);

    companion object {
        fun fromValue(code: Int?): OderStatusEn {
            // Code 0 matches toEvaluate, which comes before closed in declaration order; null or
            // unmatched codes give finish.
            return OderStatusEn.values().find { it.value == code } ?: finish
        }
    }
}
