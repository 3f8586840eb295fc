/*
 * Applies weight(1f) and then 15.hsp horizontal padding through the captured ColumnScope, so code
 * outside the column's lambda can use it as a plain Modifier function.
 */
package com.leaf.game.edh.ui.report

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import com.leaf.composelib.ext.hsp

class ReportPaddedWeightModifier(
    private val scope: ColumnScope
) : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier) = with(scope) {
        modifier
            .weight(1f)
            .padding(horizontal = 15.hsp)
    }
}
