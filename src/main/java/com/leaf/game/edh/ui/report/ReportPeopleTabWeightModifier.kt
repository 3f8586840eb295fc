/*
 * Modifier transform that applies RowScope weight 1f, so items that use it share the row width
 * equally.
 */
package com.leaf.game.edh.ui.report

import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier

internal class ReportPeopleTabWeightModifier(private val scope: RowScope) : Function1<Modifier, Modifier> {
    override fun invoke(it: Modifier): Modifier = with(scope) {
        it.weight(1f)
    }
}
