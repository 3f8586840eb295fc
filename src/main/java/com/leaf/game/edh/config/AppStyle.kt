/*
 * Central Compose design values: colours, gradient colour lists, corner shapes, sizes and small
 * helpers that pick a colour or an alpha from a state. Several names only alias another value
 * (themColor, playerFocusColor, stepperColors, textColorBlack), so changing the source changes
 * every alias. Object properties initialise in declaration order, so an alias must stay below the
 * value it copies.
 */
package com.leaf.game.edh.config

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The app's colours, shapes and sizes in one place (primary and splash as in res/values/colors.xml). */
object AppStyle {
    val primaryColor = Color(0xFF1AA38F)
    val themColor = primaryColor
    val white = Color.White
    val black = Color.Black
    val splashColor = Color(0xFFFFFFFF)
    val devColor = Color(0xFFFFE979)

    val black1Text = Color(0xFF181939)
    val black3Text = Color(0xFF333333)
    val black4Text = Color(0xFF434A50)
    val textColorBlack = black4Text
    val gray3Text = Color(0xFF333333)
    val gray6Text = Color(0xFF666666)
    val gray8Text = Color(0xFF888888)
    val gray99Text = Color(0xFF999999)
    val graybText = Color(0xFFBBBBBB)
    /**
     * Takes the source colour and sets alpha to 0.7, so each of these follows whatever its source
     * is set to.
     */
    val black_0d7 = black.copy(alpha = 0.7f)
    val black3Text_0d7 = black3Text.copy(alpha = 0.7f)
    val gray6Text_0d7 = gray6Text.copy(alpha = 0.7f)

    val baseWindow = Color(0xFFF6F6F6)
    val windowF6 = Color(0xFFF6F6F6)
    /**
     * Two stops, the top stop first. The second stop equals windowF6, so a gradient built from
     * this list ends in the window colour.
     */
    val windowTopGradients = listOf(Color(0xFFD9F3EE), Color(0xFFF6F6F6))
    val lineColor = Color(0xFFE5E5E5)
    val colorMenuDivider = Color(0xFFE5E5E5)
    val colorImage = Color(0xFFE2E3E6)
    val colorSwitchNormal = Color(0xFFD9D9D9)
    val colorCouponUsed = Color(0xFFA9A9B4)
    val colorBookIemTitle = Color(0xFF3D3D3D)
    val colorBtnNormalState = Color(0xFFE2E3E6)
    val colorAddrInputBorder = Color(0xFFEBEBEB)
    val borderGrayEColor = Color(0xFFEEEEEE)
    val borderDropdownGray = Color(0xFFDDDDDD)
    val scanShadeColor = Color(0x99000000)
    val playerFocusColor = primaryColor

    val detectOrange = Color(0xFFEC5F2E)
    val detectCyan = Color(0xFF1AA38F)
    val detectBlue = Color(0xFF3A7BF0)
    val graphNormalCyan = Color(0xFF1AA38F)
    val graphAbnormalOrange = Color(0xFFEC5F2E)
    val graphBrown = Color(0xFF8B5A2B)

    /**
     * The gradient ends on primaryColor, and stepperColors is this same list instance.
     */
    val buttonPrimaryColors = listOf(Color(0xFF2EC4A9), primaryColor)
    val stepperColors = buttonPrimaryColors
    val detectCardColors = listOf(Color(0xFFFFE979), Color(0xFFFFCE44))

    val roundR12 = RoundedCornerShape(12.dp)
    val roundR16 = RoundedCornerShape(16.dp)

    /** Height of the home bottom tab bar, in dp and as a plain number. */
    const val bottomTabHInDp = 60
    /**
     * Derived from the Int constant so the dp value and the plain number stay equal; for example,
     * 60 becomes 60.dp.
     */
    val bottomTabH = bottomTabHInDp.dp
    /** Highest an alert window may grow (used with .vsp). */
    const val alertWindowHm = 500

    const val disableAlpha = 0.4f
    /**
     * A hint is drawn at 0.5 opacity; anything else is fully opaque.
     */
    fun alphaForHint(isHint: Boolean) = if (isHint) 0.5f else 1f
    fun colorForChooser(isSelected: Boolean) = if (isSelected) primaryColor else gray6Text
    /**
     * Enabled titles are white, and disabled ones use gray99Text.
     */
    fun colorForButtonTitle(isEnable: Boolean) = if (isEnable) white else gray99Text

    val midStyle = TextStyle(color = black4Text, fontSize = 14.sp, fontWeight = FontWeight.Medium)

    /** Server messages shown under a friendlier text by String.toast. */
    val toastMappings: Map<String, String> = mapOf()
}
