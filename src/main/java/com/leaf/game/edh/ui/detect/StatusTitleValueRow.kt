/*
 * Draws a header like NotCheckTitleValueRow, but the value text takes the status's detect color
 * instead of a fixed gray.
 */
package com.leaf.game.edh.ui.detect

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import com.leaf.composelib.view.MyBlackText
import com.leaf.composelib.view.MyCustomText
import com.leaf.game.edh.data.ui.OrgCheckStatusEn

@Composable
fun RowScope.StatusTitleValueRow(title: String, value: String, unit: String, status: OrgCheckStatusEn) {
    MyBlackText(title, maxLines = 1, fontWeight = FontWeight.SemiBold)
    // Value and unit are joined with no separator.
    MyCustomText(value + unit, 12, color = status.detectColor)
}
