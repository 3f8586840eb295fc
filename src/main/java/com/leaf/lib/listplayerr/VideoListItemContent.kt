/*
 * Renders one lazy-list item and wraps its index over videos, so the list can be longer than the
 * data.
 */
package com.leaf.lib.listplayerr

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

class VideoListItemContent(
    private val videos: List<UiVideoBean>,
    private val density: Density,
    private val focusIndexOffsetState: State<Int>,
    private val focusIndexState: State<Int>,
) {
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        // videos must not be empty; with 5 videos, index 7 shows video 2.
        val realIndex = index % videos.size
        // Focus stays on item 0 until the offset passes 48dp in pixels, then moves to focusIndex +
        // 1. At density 2 the threshold is 96 px.
        VideoItem(
            videos[realIndex],
            (index == 0 && focusIndexOffsetState.value <= with(density) { 48.dp.toPx() }) ||
                    (index == focusIndexState.value + 1 && focusIndexOffsetState.value > with(density) { 48.dp.toPx() })
        )
    }
}
