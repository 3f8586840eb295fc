/*
 * Shows the tag grid and its trailing image in a horizontal stack, passing the tags and shared
 * grid state down to GoodCheckViewLambda1121.
 */
package com.leaf.game.edh.ui.mall

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.runtime.Composable

import com.leaf.game.edh.ext.xCalRows
import com.leaf.game.edh.view.HStack

internal class GoodCheckViewLambda112(
    // 标签集
    private val items: List<String>,
    // 网格布局控制器
    private val lazyState: LazyStaggeredGridState
) {

    @Composable
    fun invoke(scope: BoxScope) {

        // Whatever xCalRows(1) returns for the tag count, minOf caps it, so the grid is sized for
        // at most two rows.
        val calRows = minOf(items.size.xCalRows(1), 2)

        HStack {

            GoodCheckViewLambda1121(calRows, lazyState, items).invoke(this)

        }
    }


}
