/*
 * Stores the chosen mall category id in shared app state, then switches to tab 2, which is the
 * mall page.
 */
package com.leaf.game.edh.home

import com.leaf.game.edh.base.appViewModel

object PagerMallCategorySelect : (Long) -> Unit {

    override fun invoke(item: Long) {
        appViewModel.mallCategoryId.value = item
        appViewModel.tabIndex.value = 2
    }
}
