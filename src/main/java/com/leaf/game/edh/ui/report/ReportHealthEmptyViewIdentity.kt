/*
 * A modifier transform that returns its input unchanged, for slots that need one.
 */
package com.leaf.game.edh.ui.report

import androidx.compose.ui.Modifier

internal object ReportHealthEmptyViewIdentity : ((Modifier) -> Modifier) {
    override fun invoke(modifier: Modifier): Modifier {
        return modifier
    }
}
