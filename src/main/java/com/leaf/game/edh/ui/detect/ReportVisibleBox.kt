/*
 * Places the two-card report row inside a box. It sits in a horizontal stack padded 12 units from
 * the top and 20 units on each side, and the item and its status are passed straight through.
 */
package com.leaf.game.edh.ui.detect

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable

import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vsp
import com.leaf.game.edh.data.detect.ReportContentItem
import com.leaf.game.edh.data.ui.OrgCheckStatusEn
import com.leaf.game.edh.view.HStack

class ReportVisibleBox(
    private val data: ReportContentItem,
    private val status: OrgCheckStatusEn
) {

    @Composable
    operator fun invoke(scope: BoxScope) {
        HStack(
            mdf.padding(top = 12.vsp).padding(horizontal = 20.hsp)
        ) {
            // The stack's content scope is handed to ReportCardRow, which needs a row scope for
            // the weight modifiers that split the width between its cards.
            ReportCardRow(data = data, status = status)(this)
        }
    }
}
