/*
 * Lays out a text card body in a column: a single-line semibold title row, then up to four lines
 * of hint-faded body text, with fixed spacers above, between and below.
 */
package com.leaf.game.edh.ui.detect

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

import com.leaf.composelib.ext.hSpacer
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vSpacer
import com.leaf.composelib.view.MyBlackText
import com.leaf.game.edh.config.AppStyle
import com.leaf.game.edh.view.HStack

@Composable
internal fun ColumnScope.TextCardBody(
    title: String,
    text: String?
) {
    vSpacer(9)
    HStack(
        mdf
            .fillMaxWidth()
            .padding(horizontal = 19.hsp),
        false,
        true
    ) {
        TextCardTitleRow(title)
    }
    vSpacer(7)

    Row(
        mdf
            .fillMaxWidth()
            .padding(horizontal = 19.hsp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // A null text falls back to the fixed placeholder string. An empty string is not null, so
        // it shows as blank rather than as the placeholder. Longer text is held to four lines by
        // maxLines.
        MyBlackText(
            text ?: "等待医生手动输入",
            maxLines = 4,
            alpha = AppStyle.alphaForHint(true)
        )
        hSpacer(16)
    }
    vSpacer(12)
}
