/*
 * Draws one report item's status above its name, as the content of a column.
 */
package com.leaf.game.edh.ui.detect

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

import com.leaf.composelib.ext.vSpacer
import com.leaf.composelib.view.MyBlackText
import com.leaf.game.edh.data.detect.ReportContentItem
import com.leaf.game.edh.data.ui.OrgCheckStatusEn

/** The status card beside ReportIndicatorColumn in ReportCardRow: the item's status in its colour. */
class ReportStatusColumn(
    private val data: ReportContentItem,
    private val status: OrgCheckStatusEn
) {

    /**
     * invoke lets an instance be called like a composable function inside a ColumnScope.
     */
    @Composable
    operator fun invoke(scope: ColumnScope) {
        MyBlackText(text = status.title, size = 16, maxLine = 1, weight = FontWeight.Bold, color = status.textColor)
        9.vSpacer()
        // The item's title, on one line at 40% opacity, below the bold status.
        MyBlackText(data.title, maxLine = 1, alpha = 0.4f)
    }
}
