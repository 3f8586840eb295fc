/*
 * Draws one block of rich text in the app's mid style, with optional inner padding.
 */
package com.leaf.game.edh.view

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import com.leaf.game.edh.config.AppStyle

/**
 * Styled text inset by contentPadding; spans inside text override style.
 */
@Composable
fun TipDpText(
    text: AnnotatedString,
    contentPadding: PaddingValues = PaddingValues(),
    style: TextStyle = AppStyle.midStyle,
    modifier: Modifier = Modifier,
) {
    // The padding is applied after the caller's modifier, so a background or size set by that
    // modifier also covers the inset area.
    Text(text = text, modifier = modifier.padding(contentPadding), style = style)
}
