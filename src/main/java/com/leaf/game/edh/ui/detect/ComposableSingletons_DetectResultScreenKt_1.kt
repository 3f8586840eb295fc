/*
 * Holds one lazy-list item slot that adds only a 15-unit vertical gap.
 */
package com.leaf.game.edh.ui.detect

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.leaf.composelib.ext.vSpacer

internal object ComposableSingletons_DetectResultScreenKt {

    internal var lambda_1: @Composable ((LazyItemScope) -> Unit) = {
        15.vSpacer()
    }
}
