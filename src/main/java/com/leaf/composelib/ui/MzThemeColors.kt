/*
 * A single object holding fixed Color values plus two ways of parsing a hex string. Both parsers
 * go through the platform's parseColor, which throws on malformed input.
 */
package com.leaf.composelib.ui

import androidx.compose.ui.graphics.Color

/**
 * The library's colours. colorPrimary is the app's main colour (res color main_color).
 */
object MzThemeColors {
    val colorPrimary = Color(0xFF1AA38F)
    val colorLightPrimary = Color(0xFF48B5A5)
    val colorPrimaryVariant = Color(0xFF09666D)
    val colorSecond = Color(0xFFFF8A00)
    val textBlack = Color(0xFF222222)
    val textGray = Color(0xFF8C8D9A)
    val textWhite = Color.White
    val lineGray = Color(0xFFDDDEE0)

    /** "#RRGGBB" or "#AARRGGBB" as a Color. */
    fun getColor(hex: String) = Color(android.graphics.Color.parseColor(hex))

    /**
     * The member and the extension would both compile to getColor(String) on the object, so the
     * extension gets a different JVM name.
     */
    @JvmName("getColorOf")
    fun String.getColor() = getColor(this)
}
