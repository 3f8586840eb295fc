/*
 * Defines the detection status tabs, each pairing a display title with a text color and a
 * next-arrow icon resource; fromTitle maps a tab title back to its constant.
 */
package com.leaf.game.edh.ui.detect

import androidx.compose.ui.graphics.Color

import com.leaf.game.edh.R
import com.leaf.game.edh.config.AppStyle

enum class MyDetectTypeEn(val title: String, val titleColor: Color = AppStyle.gray8Text,val iconNext:Int=0) {
    all("全部"),
    noship("待回寄", AppStyle.detectOrange, R.mipmap.ic_detect_next_o),
    shipping("回寄中", AppStyle.detectBlue, R.mipmap.ic_detect_next_b),
    checking("检测中", AppStyle.detectCyan, R.mipmap.ic_detect_next_c),
    end("已完成", AppStyle.gray8Text, R.mipmap.ic_detect_next_g);

    companion object {
        /**
         * A null or unmatched title falls back to all rather than failing.
         */
        fun fromTitle(title: String?): MyDetectTypeEn {
            return values().find { it.title == title } ?: all
        }
    }

}
