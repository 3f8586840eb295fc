/*
 * Sets the shared app tab index to 2, which is the mall page.
 */
package com.leaf.game.edh.home

import com.leaf.game.edh.base.appViewModel

object PagerSwitchToMallTab : () -> Unit {

    override fun invoke() {
        appViewModel.tabIndex.value = 2
    }
}
