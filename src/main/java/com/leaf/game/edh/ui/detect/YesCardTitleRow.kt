/*
 * Draws a card title inside a row as black semibold text, held to a single line by maxLines.
 */
package com.leaf.game.edh.ui.detect

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

import com.leaf.composelib.view.MyBlackText

@Composable
internal fun RowScope.YesCardTitleRow(title: String) {
    MyBlackText(txt = title, maxLines = 1, fontWeight = FontWeight.SemiBold)
}
