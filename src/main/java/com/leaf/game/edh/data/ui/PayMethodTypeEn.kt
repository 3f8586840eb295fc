/*
 * Payment methods with a title, a drawable icon and a numeric code.
 */
package com.leaf.game.edh.data.ui

import androidx.annotation.DrawableRes
import com.leaf.game.edh.R

enum class PayMethodTypeEn(val title: String, @DrawableRes val icon: Int = 0, val value: Int = 0) {
    wechat("微信", R.mipmap.ic_pay_wechat, 20),
    alipay("支付宝", R.mipmap.ic_pay_ali, 30)
    ;
    companion object {
        fun fromTitle(value:String): PayMethodTypeEn {
            // Throws NoSuchElementException when no title matches.
            return PayMethodTypeEn.values().first { it.title == value }
        }
        /**
         * Returns null rather than throwing when no code matches; for example, 40 yields null.
         */
        fun fromValue(value:Int) = PayMethodTypeEn.values().find { it.value == value }
    }
}
