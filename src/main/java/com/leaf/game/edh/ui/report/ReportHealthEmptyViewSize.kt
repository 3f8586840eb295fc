/*
 * Gives a fixed 141.hsp square size; the modifier argument is ignored and the chain is built fresh
 * from mdf.
 */
package com.leaf.game.edh.ui.report

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf

internal object ReportHealthEmptyViewSize : (@Composable (Modifier) -> Modifier) {
    @Composable
    override fun invoke(it: Modifier): Modifier {
        return mdf.size(141.hsp)
    }
}
