/*
 * Loads more by incrementing the view model's page, then calling getOrderList.
 */
package com.leaf.game.edh.ui.detect

internal class MyDetectListViewLoadMore(
    private val orderListVm: DetectListVm
) : () -> Unit {
    override fun invoke() {
        // The increment comes first, so any read of page during getOrderList sees the new value.
        orderListVm.page.value += 1
        orderListVm.getOrderList()
    }
}
