/*
 * Returns a modifier built from mdf that fills the maximum available size; the passed-in modifier
 * is not used.
 */
package com.leaf.game.edh.ui.report

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.leaf.composelib.ext.mdf

internal object ReportPeopleTabItemViewFillSize : (@Composable (Modifier) -> Modifier) {
    @Composable
    override fun invoke(it: Modifier): Modifier {
        return mdf.fillMaxSize()
    }
}
