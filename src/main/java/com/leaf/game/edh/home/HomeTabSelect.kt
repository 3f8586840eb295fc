/*
 * When invoked, sets the shared app tab index to the given index.
 */
package com.leaf.game.edh.home

import com.leaf.game.edh.base.appViewModel

object HomeTabSelect : (Int) -> Unit {

    override fun invoke(index: Int) {
        appViewModel.tabIndex.value = index
    }
}
