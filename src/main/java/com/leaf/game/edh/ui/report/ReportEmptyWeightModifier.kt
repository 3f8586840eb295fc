/*
 * Wraps a captured ColumnScope so weight(1f) can be applied as a plain (Modifier) -> Modifier
 * function outside the column's own lambda.
 */
package com.leaf.game.edh.ui.report

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.Modifier

class ReportEmptyWeightModifier(
    private val scope: ColumnScope
) : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier) = with(scope) {
        modifier.weight(1f)
    }
}
