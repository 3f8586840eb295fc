/*
 * Calls loadMore when the list has items, cannot scroll further forward, and more data remains.
 */
package com.leaf.game.edh.other

import androidx.compose.foundation.lazy.LazyListState

fun loadMoreCheck(
    items: List<Any>,
    state: LazyListState,
    hasMore: Boolean,
    loadMore: () -> Unit,
) {
   if (items.isNotEmpty() && !state.canScrollForward && hasMore) {
      loadMore()
   }
}
