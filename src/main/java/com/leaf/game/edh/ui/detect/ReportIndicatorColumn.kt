/*
 * Shows the item's indicator text in bold size 16 at 60% opacity. After a 9-unit gap comes a fixed
 * label meaning "normal indicator" at 40% opacity. Each line is limited to one line of text.
 */
package com.leaf.game.edh.ui.detect

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

import com.leaf.composelib.ext.vSpacer
import com.leaf.composelib.view.MyBlackText
import com.leaf.game.edh.data.detect.ReportContentItem
import com.leaf.game.edh.data.detect.xIndicatorText

class ReportIndicatorColumn(
    private val data: ReportContentItem
) {

    @Composable
    operator fun invoke(scope: ColumnScope) {

        MyBlackText(
            text = data.xIndicatorText(),
            size = 16,
            maxLine = 1,
            weight = FontWeight.Bold,
            alpha = 0.6f
        )
        9.vSpacer()
        // The lower alpha keeps this label fainter than the indicator value above it.
        MyBlackText("正常指标", maxLine = 1, alpha = 0.4f)
    }
}
