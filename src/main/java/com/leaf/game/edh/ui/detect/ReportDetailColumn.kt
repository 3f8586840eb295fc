/*
 * Fills a column with three parts: the title row, a graph slider driven by the item's percent, s1,
 * s2 and total values, and a dimmed one-line text. The same 16-unit gap separates the title row
 * from the slider and the slider from the text.
 */
package com.leaf.game.edh.ui.detect

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable

import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vSpacer
import com.leaf.composelib.view.MyBlackText
import com.leaf.game.edh.data.detect.ReportContentItem
import com.leaf.game.edh.data.detect.percentValue
import com.leaf.game.edh.data.detect.s1
import com.leaf.game.edh.data.detect.s2
import com.leaf.game.edh.data.detect.total
import com.leaf.game.edh.ui.mall.GraphSliderView
import com.leaf.game.edh.view.HStack

class ReportDetailColumn(
    private val data: ReportContentItem,
    private val reportTitle: String
) {

    @Composable
    operator fun invoke(scope: ColumnScope) {

        // One shared value keeps both vertical gaps equal. Changing it moves the slider evenly
        // away from both of its neighbours.
        val ls = 16
        HStack(
            modifier = mdf.fillMaxWidth(),
        ) {
            ReportTitleRow(reportTitle = reportTitle, data = data)(this)
        }

        ls.vSpacer()

        // The last two arguments are positional and follow named ones. Each must therefore stay in
        // the position of its own parameter in GraphSliderView, or the call will not compile.
        GraphSliderView(
            percent = data.percentValue(),
            s1 = data.s1(),
            s2 = data.s2(),
            total = data.total(),
            false,
            true
        )
        ls.vSpacer()

        MyBlackText(text = "", maxLine = 1, alpha = 0.6f)
    }
}
