/*
 * When data.xTextEmpty is true, sets every page's flag in the shared load-state map to false;
 * otherwise it returns at once.
 */
package com.leaf.game.edh.home

import androidx.compose.runtime.MutableState
import com.leaf.composelib.ext.xTextEmpty

class PagerLoadStateCollector(
    private val dataLoadStateMap: MutableState<MutableMap<Int, Boolean>>,
) {

    fun collect(data: String) {
        if (!data.xTextEmpty) {
            return
        }
        // An empty value marks every page as not loaded.
        val map = dataLoadStateMap.value
        // Only values are overwritten, so the set of page keys stays the same.
        map.forEach { (key, _) ->
            dataLoadStateMap.value.put(key, false)
        }
    }
}
