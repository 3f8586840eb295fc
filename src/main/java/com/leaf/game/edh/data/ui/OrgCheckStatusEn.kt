/*
 * Check statuses carry the icons, colours and tab labels used for display, and can be resolved
 * from either their title or their tab title.
 */
package com.leaf.game.edh.data.ui

import androidx.compose.ui.graphics.Color
import com.leaf.composelib.ext.xComposeColor
import com.leaf.game.edh.R
import com.leaf.game.edh.config.AppStyle

/**
 * tabColor defaults to textColor, so Normal and Abnormal, which omit it, get detectCyan and
 * detectOrange as their tab colours.
 */
enum class OrgCheckStatusEn(
    val title: String,
    val nextIcon: Int = 0,
    val detectIcon: Int = 0,
    val detectColor: Color,
    val color: Color = Color(0xFFDBDCDE),
    val tabTitle: String = "",
    val textColor: Color = AppStyle.graybText,
    val tabColor: Color = textColor
) {
    NotCheck("未检测", R.mipmap.ic_detect_next_g, R.mipmap.ic_detect_eye_close, AppStyle.detectBlue, Color(0xFFDBDCDE), "未检测", "#FFCBCBD3".xComposeColor, Color(0xFFCBCBD3)),
    Normal("正常", R.mipmap.ic_detect_next_c, R.mipmap.ic_detect_status_green, AppStyle.detectCyan, Color(0xFFC7F6E8),  "正常项", AppStyle.detectCyan),
    Abnormal("异常", R.mipmap.ic_detect_next_o, R.mipmap.ic_detect_status_orange, AppStyle.detectOrange, Color(0xFFFFE7C8), "异常项", AppStyle.detectOrange)
    ;

    companion object {
        fun fromTitle(title: String): OrgCheckStatusEn {
            // Any title without an exact match falls back to NotCheck.
            return OrgCheckStatusEn.values().find { it.title == title } ?: NotCheck
        }

        fun fromTabTitle(title: String): OrgCheckStatusEn {
            // Matches tabTitle, so Normal is found by its tab label rather than its title; misses
            // give NotCheck.
            return OrgCheckStatusEn.values().find { it.tabTitle == title } ?: NotCheck
        }
    }
}
