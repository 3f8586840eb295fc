/*
 * Applies xPrimary styling to the given modifier, then stretches it to the full available width.
 */
package com.leaf.game.edh.ui.report

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import com.leaf.game.edh.view.xPrimary

internal object ReportHealthEmptyViewButtonWidth : ((Modifier) -> Modifier) {
    override fun invoke(mdf: Modifier): Modifier {
        return mdf.xPrimary()
            .fillMaxWidth()
    }
}
