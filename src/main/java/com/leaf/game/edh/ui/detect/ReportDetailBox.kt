/*
 * Wraps the report detail column in a full-width white card placed inside a box. The card is kept
 * 12 units below the top and 20 units in from each side. The title, slider and text sit inset from
 * the card's edges.
 */
package com.leaf.game.edh.ui.detect

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable

import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vsp
import com.leaf.game.edh.data.detect.ReportContentItem
import com.leaf.game.edh.other.xWhiteCard
import com.leaf.game.edh.view.VStack

class ReportDetailBox(
    private val data: ReportContentItem,
    private val reportTitle: String
) {
    @Composable
    operator fun invoke(scope: BoxScope) {
        // Compose applies modifiers in chain order. The two paddings before xWhiteCard fall
        // outside the card, and the padding after it falls inside. Moving a padding across
        // xWhiteCard changes which side of the card it affects.
        VStack(
            mdf
                .padding(top = 12.vsp)
                .padding(horizontal = 20.hsp)
                .fillMaxWidth()
                .xWhiteCard()
                .padding(start = 25.hsp, top = 20.vsp, end = 25.hsp, bottom = 26.vsp)
        ) {
            ReportDetailColumn(data = data, reportTitle = reportTitle)(this)
        }
    }
}
