/*
 * Moves the pager straight to the given page index by calling scrollToPage from a coroutine.
 */
package com.leaf.game.edh.home

import androidx.compose.foundation.pager.PagerState

class PagerScrollToPage(private val pagerState: PagerState) {

    suspend fun scrollTo(index: Int) {
        pagerState.scrollToPage(index)
    }
}
