/*
 * Column-scoped body that places a 10 vSpacer gap above GoodCheckGraphView. Swapping the two calls
 * would move the gap below the graph.
 */
package com.leaf.game.edh.ui.mall

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.leaf.composelib.ext.vSpacer

internal object ComposableSingletonsGoodDetailInfoViewsKt2 : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(frame: ColumnScope) {
        10.vSpacer()
        GoodCheckGraphView()
    }
}
