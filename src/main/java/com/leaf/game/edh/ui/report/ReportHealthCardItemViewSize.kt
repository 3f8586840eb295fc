/*
 * Produces a square size from 40, passed through the supplied hCal and then hsp; the incoming
 * modifier is ignored and the chain starts from mdf.
 */
package com.leaf.game.edh.ui.report

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf

internal class ReportHealthCardItemViewSize(
    private val hCal: (Number) -> Float
) : (@Composable (Modifier) -> Modifier) {
    @Composable
    override fun invoke(it: Modifier): Modifier {
        return mdf.size(hCal(40).hsp)
    }
}
