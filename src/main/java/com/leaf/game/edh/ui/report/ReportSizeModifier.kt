/*
 * Returns a square size modifier of 33 hsp built on mdf. Being composable, it can only be called
 * during composition.
 */
package com.leaf.game.edh.ui.report

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf

internal object ReportSizeModifier {

    @Composable
    operator fun invoke(it: Modifier) = mdf.size(
        size = 33.hsp
    )

}
