/*
 * Composable text helpers that style a string and draw it with the Material3 Text. The black,
 * white, gray and other wrappers each pick a color, size and weight and pass them to MyCustomText.
 * MyCustomText resolves its duplicate parameter names, chooses the alignment and may nudge text
 * down on screen. It also shows placeholder text when the app holds no context. MyImageText builds
 * its own Row with an optional image and does not go through MyCustomText.
 */
package com.leaf.composelib.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

import com.leaf.composelib.ComposeLibApp
import com.leaf.composelib.ext.beginWidthNumber
import com.leaf.composelib.ext.fakeRandomText
import com.leaf.composelib.ext.fsp
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.sText
import com.leaf.composelib.ext.vsp
import com.leaf.composelib.ui.MzThemeColors

@Composable
fun MyBlackText(
    text: String? = null,
    size: Int = 14,
    level: Int = 3,
    isNumberFontFilter: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    isAlignCenter: Boolean = false,
    isAlignRight: Boolean = false,
    weight: FontWeight = FontWeight.Normal,
    alpha: Float = 1f,
    isPure: Boolean = level == 0,
    modifier: Modifier = Modifier,
    // Other names callers use for the same settings; when given they win over the ones above.
    fontWeight: FontWeight? = null,
    fontSize: Int? = null,
    textSize: Int? = null,
    maxLine: Int? = null,
    singleLine: Boolean = false,
    color: Color? = null,
    mdf: Modifier? = null,
    textWeight: FontWeight? = null,
    txt: String? = null,
    content: String? = null,
) {
    // Level 0 is plain black, 1, 2 and 4 are fixed ARGB shades, and 3 and any other value fall
    // back to the theme's text black.
    val levelColor = when (level) {
        0 -> Color.Black
        1 -> Color(0xFF181939)
        2 -> Color(0xFF242543)
        3 -> MzThemeColors.textBlack
        4 -> Color(0xFF434A50)
        else -> MzThemeColors.textBlack
    }
    // Each alias is used only when the primary name is null: text, then txt, then content, so text
    // = null and txt = "A" shows "A". singleLine forces one line even if maxLine is set. An
    // explicit color beats isPure and level, and alpha applies to whichever color wins, so color =
    // Red with alpha = 0.5f gives half-transparent red.
    MyCustomText(
        text = text ?: txt ?: content,
        size = fontSize ?: textSize ?: size,
        maxLines = if (singleLine) 1 else maxLine ?: maxLines,
        isAlignCenter = isAlignCenter,
        isAlignRight = isAlignRight,
        isNumberFontFilter = isNumberFontFilter,
        color = (color ?: if (isPure) Color.Black else levelColor).copy(alpha = alpha),
        weight = fontWeight ?: textWeight ?: weight,
        modifier = mdf ?: modifier
    )

}

@Composable
fun MyWhiteText(
    text: String? = null,
    size: Int = 14,
    isAlignCenter: Boolean = false,
    weight: FontWeight = FontWeight.Normal,
    modifier: Modifier = Modifier,
    fontSize: Int? = null,
    fontWeight: FontWeight? = null,
    txt: String? = null,
    content: String? = null,
) {
    // The color is fixed and cannot be overridden. maxLines and the number filter keep
    // MyCustomText's defaults, so lines are unlimited and digit-leading text is not shifted.
    MyCustomText(
        text = text ?: txt ?: content,
        size = fontSize ?: size,
        isAlignCenter = isAlignCenter,
        color = MzThemeColors.textWhite,
        weight = fontWeight ?: weight,
        modifier = modifier,
    )
}

@Composable
fun MyGrayText(
    text: String?,
    size: Int = 14,
    maxLines: Int = Int.MAX_VALUE,
    isAlignCenter: Boolean = false,
    weight: FontWeight = FontWeight.Normal,
    modifier: Modifier = Modifier,
) {
    // text has no default here, so callers must pass it, though null is still accepted.
    MyCustomText(
        text = text,
        size = size,
        maxLines = maxLines,
        isAlignCenter = isAlignCenter,
        color = MzThemeColors.textGray,
        weight = weight,
        modifier = modifier,
    )
}

@Composable
fun MyCustomText(
    text: String? = null,
    size: Int = 14,
    maxLines: Int = Int.MAX_VALUE,
    isAlignCenter: Boolean = false,
    isAlignRight: Boolean = false,
    isNumberFontFilter: Boolean = false,
    color: Color = MzThemeColors.textBlack,
    weight: FontWeight = FontWeight.Normal,
    decoration: TextDecoration? = null,
    modifier: Modifier = Modifier,
    // Other names callers use for the same settings; when given they win over the ones above.
    fontWeight: FontWeight? = null,
    fontSize: Int? = null,
    textSize: Int? = null,
    textColor: Color? = null,
    textDecoration: TextDecoration? = null,
    mdf: Modifier? = null,
    fontColor: Color? = null,
    textWeight: FontWeight? = null,
    txt: String? = null,
) {
    // The local shadows the parameter, so everything below sees txt only when text was null.
    val text = text ?: txt
    val isNumber = text.beginWidthNumber
    // Both conditions must hold, and the filter defaults to false here but to true in MyBlackText,
    // so only that path shifts digits unless a caller asks.
    val applyIsNumber = isNumber && isNumberFontFilter
    // Text starting with a digit is shifted slightly down
    val newMod = (mdf ?: modifier).composed {
        if (applyIsNumber) {
            // translationY is in pixels, so the vsp amount is converted with the layer's density
            // when the layer is drawn.
            this.graphicsLayer { translationY = 1.25.vsp.toPx() }
        } else {
            this
        }
    }
    // Without a context, blank text is replaced by placeholder text
    val show = when {
        // With a context present, blank or null text goes through sText like any other value and
        // gets no placeholder.
        ComposeLibApp.context.get() == null -> if (text.isNullOrBlank()) fakeRandomText() else text.sText
        else -> text.sText
    }
    // Each style alias wins over its base name: textColor, then fontColor, then color; fontSize,
    // then textSize, then size. Ellipsis only shows when maxLines cuts the text, which the
    // Int.MAX_VALUE default never does.
    Text(
        modifier = newMod,
        textAlign = when {
            // Right alignment is checked first, so it wins when both alignment flags are true.
            isAlignRight -> TextAlign.End
            isAlignCenter -> TextAlign.Center
            else -> TextAlign.Start
        },
        text = show,
        overflow = TextOverflow.Ellipsis,//多余省略号
        style = TextStyle(
            color = textColor ?: fontColor ?: color,
            fontSize = (fontSize ?: textSize ?: size).fsp,
            fontWeight = fontWeight ?: textWeight ?: weight,
            textDecoration = textDecoration ?: decoration
        ),
        maxLines = maxLines,
    )
}

/**
 * Black text at the default level, for short labels such as a button caption.
 */
@Composable
fun MyTBlackText(
    text: String?,
    size: Int = 14,
    weight: FontWeight = FontWeight.Normal,
    modifier: Modifier = Modifier,
) {
    // Only four settings are passed, so level 3 and the number filter from MyBlackText's defaults
    // apply.
    MyBlackText(text = text, size = size, weight = weight, modifier = modifier)
}

/**
 * Plain text with a given color, in black by default.
 */
@Composable
fun EText(
    value: String?,
    color: Color = MzThemeColors.textBlack,
    size: Int = 14,
    weight: FontWeight = FontWeight.Normal,
    modifier: Modifier = Modifier,
) {
    // The number filter is left at MyCustomText's default of false, so digit-leading text stays in
    // place.
    MyCustomText(text = value, size = size, color = color, weight = weight, modifier = modifier)
}

/**
 * Text with an image on its left; leftMargin is the gap between the image and the text.
 * A leftResId of 0 or less shows the text alone.
 */
@Composable
fun MyImageText(
    text: String?,
    fontSize: TextUnit = 14.sp,
    leftResId: Int = 0,
    leftMargin: Int = 0,
    lineHeightSp: Int = 0,
    color: Color = MzThemeColors.textBlack,
    weight: FontWeight = FontWeight.Normal,
    modifier: Modifier = Modifier,
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        if (leftResId > 0) {
            // A null contentDescription leaves the image without a description for accessibility
            // services.
            Image(painter = painterResource(id = leftResId), contentDescription = null)
            // The spacer is added even when leftMargin is 0 and then has zero width.
            Spacer(modifier = Modifier.width(leftMargin.hsp))
        }
        // Unlike the other helpers, fontSize is a TextUnit used as given, not passed through fsp.
        // A lineHeightSp of 20 gives 20.sp, and 0 or less leaves the line height unspecified.
        Text(
            text = text.sText,
            style = TextStyle(
                color = color,
                fontSize = fontSize,
                fontWeight = weight,
                lineHeight = if (lineHeightSp > 0) lineHeightSp.sp else TextUnit.Unspecified
            )
        )
    }
}
