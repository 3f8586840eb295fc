/*
 * Defines the three coupon states, each pairing a display title with the status value sent in list
 * requests, a title color and a next-icon resource.
 */
package com.leaf.game.edh.ui.coupon

import androidx.compose.ui.graphics.Color

import com.leaf.game.edh.R
import com.leaf.game.edh.config.AppStyle

enum class CouponStatusEn(val title: String, val reqValue: String = "",  val titleColor: Color = AppStyle.gray8Text, val iconNext: Int = 0) {
    normal(title = "可用", reqValue = "not_use", titleColor = AppStyle.primaryColor, iconNext =R.mipmap.ic_detect_next_o),
    used(title = "已使用", reqValue = "is_use", titleColor = AppStyle.colorCouponUsed, iconNext =R.mipmap.ic_detect_next_b),
    expired(title = "已失效", reqValue = "is_expire", titleColor = AppStyle.colorCouponUsed, iconNext =R.mipmap.ic_detect_next_c),
    ;

    companion object {
        /**
         * Declared as an extension, so it needs a receiver, which it ignores; any unrecognised
         * value falls back to normal.
         */
        fun CouponStatusEn.fromValue(value: String): CouponStatusEn {
            return when (value) {
                "is_use" -> used
                "is_expire" -> expired
                "not_use" -> normal
                else -> normal
            }
        }
        /**
         * Matches the display title exactly, so a title with different spacing or wording yields
         * normal.
         */
        fun fromTitle(title: String): CouponStatusEn {
            return entries.firstOrNull { it.title == title  } ?: normal
        }
    }
}
