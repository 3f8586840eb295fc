/*
 * Load-more callback that advances the page number, then fetches that page.
 */
package com.leaf.game.edh.ui.mall

internal fun MallVm.loadMoreOption(): () -> Unit = {
    goodPage.value++
    getGoodList()
}
