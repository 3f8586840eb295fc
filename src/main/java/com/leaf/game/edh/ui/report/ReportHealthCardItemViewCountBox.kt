/*
 * Builds the count badge for a health card item: a ZStack whose modifier chain starts from mdf
 * with white card styling, a fixed height and horizontal padding, and which holds
 * ReportHealthCardItemViewCountText for the same count.
 */
package com.leaf.game.edh.ui.report

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vsp
import com.leaf.game.edh.other.xWhiteCard
import com.leaf.game.edh.view.ZStack

internal class ReportHealthCardItemViewCountBox(
    private val count: Int
) : (@Composable (BoxScope) -> Unit) {
    @Composable
    override fun invoke(box: BoxScope) {
        ZStack(
            mdf.xWhiteCard(8f)
                .height(20.vsp)
                .padding(horizontal = 8.hsp),
            true,
            ReportHealthCardItemViewCountText(count)
        )
    }
}
