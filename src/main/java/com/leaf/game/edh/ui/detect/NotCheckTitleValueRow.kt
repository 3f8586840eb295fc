/*
 * Draws a detection header in a row: the title in semibold black on a single line, then the value
 * and unit in 12-size gray text.
 */
package com.leaf.game.edh.ui.detect

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import com.leaf.composelib.view.MyBlackText
import com.leaf.composelib.view.MyCustomText
import com.leaf.game.edh.config.AppStyle

@Composable
fun RowScope.NotCheckTitleValueRow(title: String, value: String, unit: String) {
    MyBlackText(title, maxLines = 1, fontWeight = FontWeight.SemiBold)
    // Value and unit are joined with no separator, so "5" and "mg" become "5mg".
    MyCustomText(value + unit, 12, color = AppStyle.graybText)
}
