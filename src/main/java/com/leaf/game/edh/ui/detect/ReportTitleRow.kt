/*
 * Shows the report title in semibold size-13 text of up to four lines. Beside it, the item's check
 * value and unit are joined into one brown size-12 string.
 */
package com.leaf.game.edh.ui.detect

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

import com.leaf.composelib.ext.sText
import com.leaf.composelib.view.MyBlackText
import com.leaf.composelib.view.MyCustomText
import com.leaf.game.edh.config.AppStyle
import com.leaf.game.edh.data.detect.ReportContentItem

class ReportTitleRow(
    private val reportTitle: String,
    private val data: ReportContentItem
) {

    @Composable
    operator fun invoke(scope: RowScope) {

        MyBlackText(
            text = reportTitle,
            size = 13,
            maxLine = 4,
            weight = FontWeight.SemiBold
        )

        // typeContent can be null, so unit is read with a safe call. Both pieces go through sText
        // before they are concatenated.
        MyCustomText(
            text = data.checkValue.sText + data.typeContent?.unit.sText,
            size = 12,
            color = AppStyle.graphBrown
        )
    }
}
