/*
 * Splits a row into two equal-width white cards, each 83 units high, with an 11-unit gap between
 * them. The left card holds the status column built from the item and its status. The right card
 * holds the indicator column for the same item.
 */
package com.leaf.game.edh.ui.detect

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable

import com.leaf.composelib.ext.hSpacer
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vsp
import com.leaf.game.edh.data.detect.ReportContentItem
import com.leaf.game.edh.data.ui.OrgCheckStatusEn
import com.leaf.game.edh.other.xWhiteCard
import com.leaf.game.edh.view.VStack

class ReportCardRow(
    private val data: ReportContentItem,
    private val status: OrgCheckStatusEn
) {

    @Composable
    operator fun invoke(scope: RowScope) {
        // weight() is only available inside the row scope
        with(scope) {
            // Both cards use weight(1f), so they share what is left after the spacer equally. For
            // example, a 351-unit-wide row leaves 340 units, and each card gets 170.
            VStack(
                mdf.weight(1f).height(83.vsp).xWhiteCard(),
            ) {
                // The card's own content scope is passed on, so the status column's children are
                // laid out inside this card.
                ReportStatusColumn(data = data, status = status)(this)
            }
            11.hSpacer()
            VStack(
                mdf.weight(1f).height(83.vsp).xWhiteCard(),
            ) {
                ReportIndicatorColumn(data = data)(this)
            }
        }
    }
}
