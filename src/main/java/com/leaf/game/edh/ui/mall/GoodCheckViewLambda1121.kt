/*
 * Lays out the tags as a horizontally scrolling staggered grid, driven by the caller's
 * LazyStaggeredGridState, followed by a fixed image. The row count passed in sets the grid's
 * maximum height.
 */
package com.leaf.game.edh.ui.mall

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.LazyHorizontalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.items
import androidx.compose.runtime.Composable

import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vsp
import com.leaf.game.edh.view.ZStack

internal class GoodCheckViewLambda1121(
    private val calRows: Int,
    private val lazyState: LazyStaggeredGridState,
    private val items: List<String>,
) {
    @Composable
    fun invoke(scope: RowScope) {

        // Each row is at least 30 hsp tall, so the height cap limits how many rows fit.
        LazyHorizontalStaggeredGrid(
            rows = StaggeredGridCells.Adaptive(30.hsp),
            modifier = with(scope) {
                // Each row is 30 plus a 10 gap between rows: calRows 2 gives 60+10=70 vsp, and 1
                // gives 30. weight needs RowScope, hence with(scope), and it leaves the image its
                // own width.
                mdf.heightIn(max = ((calRows * 30) + ((calRows - 1) * 10)).vsp).weight(1f)
            }.padding(horizontal = 15.hsp),
            state = lazyState,
        ) {
            items(items) {
                // 指标视图
                GoodCheckViewItem(tag = it)
            }
        }

        // The image comes after the weighted grid, so it stays at the end of the row.
        ZStack(mdf.padding(end = 10.hsp)) {
            ImageFromBundle(name = "gc97584f9bc2d9a2d2f71b70dbda0635d.webp")
        }
    }
}
