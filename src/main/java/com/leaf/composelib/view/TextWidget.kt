package com.leaf.composelib.view

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow

import com.leaf.composelib.ComposeLibApp
import com.leaf.composelib.ext.beginWidthNumber
import com.leaf.composelib.ext.fakeRandomText
import com.leaf.composelib.ext.fsp
import com.leaf.composelib.ext.sText
import com.leaf.composelib.ext.vsp
import com.leaf.composelib.ui.MzThemeColors

@Composable
fun MyBlackText(
    text: String,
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
) {
    // Levels outside 0..4 fall back to the same theme color as level 3.
    val color = when (level) {
        0 -> Color.Black
        1 -> Color(0xFF181939)
        2 -> Color(0xFF242543)
        3 -> MzThemeColors.textBlack
        4 -> Color(0xFF434A50)
        else -> MzThemeColors.textBlack
    }
    // isPure forces black over any level color, and alpha is applied afterwards, so alpha = 0.5f
    // still gives half-transparent black.
    MyCustomText(
        text = text,
        size = size,
        maxLines = maxLines,
        isAlignCenter = isAlignCenter,
        isAlignRight = isAlignRight,
        isNumberFontFilter = isNumberFontFilter,
        color = (if (isPure) Color.Black else color).copy(alpha = alpha),
        weight = weight,
        modifier = modifier
    )

}

@Composable
fun MyWhiteText(
    text: String,
    size: Int = 14,
    isAlignCenter: Boolean = false,
    weight: FontWeight = FontWeight.Normal,
    modifier: Modifier = Modifier,
) {
    // No maxLines or number filter is passed, so white text never truncates and never shifts.
    MyCustomText(
        text = text,
        size = size,
        isAlignCenter = isAlignCenter,
        color = MzThemeColors.textWhite,
        weight = weight,
        modifier = modifier,
    )
}

@Composable
fun MyGrayText(
    text: String,
    size: Int = 14,
    maxLines: Int = Int.MAX_VALUE,
    isAlignCenter: Boolean = false,
    weight: FontWeight = FontWeight.Normal,
    modifier: Modifier = Modifier,
) {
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
    text: String,
    size: Int = 14,
    maxLines: Int = Int.MAX_VALUE,
    isAlignCenter: Boolean = false,
    isAlignRight: Boolean = false,
    isNumberFontFilter: Boolean = false,
    color: Color = MzThemeColors.textBlack,
    weight: FontWeight = FontWeight.Normal,
    decoration: TextDecoration? = null,
    modifier: Modifier = Modifier,
) {
    val isNumber = text.beginWidthNumber
    // The downward offset needs both a leading digit and the filter flag; this wrapper enables the
    // filter by default, MyCustomText does not.
    val applyIsNumber = isNumber && isNumberFontFilter
    // Text starting with a digit is shifted slightly down
    val newMod = modifier.composed {
        if (applyIsNumber) {
            // A graphicsLayer translation moves only the drawing, so the measured size and
            // neighbours stay unchanged.
            this.graphicsLayer { translationY = 1.25.vsp.toPx() }
        } else {
            this
        }
    }
    // Without a context, blank text is replaced by placeholder text
    val show = when {
        ComposeLibApp.context.get() == null -> if (text.isNullOrBlank()) fakeRandomText() else text.sText
        else -> text.sText
    }
    // The ellipsis only shows when maxLines is below Int.MAX_VALUE.
    Text(
        modifier = newMod,
        textAlign = when {
            // isAlignRight is checked first, so when both flags are set the text aligns to the
            // end, not the center.
            isAlignRight -> TextAlign.End
            isAlignCenter -> TextAlign.Center
            else -> TextAlign.Start
        },
        text = show,
        overflow = TextOverflow.Ellipsis,//多余省略号
        style = TextStyle(
            color = color,
            fontSize = size.fsp,
            fontWeight = weight,
            textDecoration = decoration
        ),
        maxLines = maxLines,
    )
}
