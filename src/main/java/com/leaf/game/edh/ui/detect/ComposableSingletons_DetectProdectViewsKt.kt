/*
 * Holds one column-scoped slot that renders DetectProductItemView with its default arguments.
 */
package com.leaf.game.edh.ui.detect

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal object ComposableSingletons_DetectProdectViewsKt {

    internal var lambda_1: @Composable ((ColumnScope) -> Unit) = {
        DetectProductItemView()
    }
}
