/*
 * Captures a tab item and its index so a no-argument callback can pass both to onTabChange.
 */
package com.leaf.game.edh.ui.coupon

import com.leaf.game.edh.base.UIChooseItem

internal class TabChangeAction(
    private val onTabChange: (UIChooseItem, Int) -> Unit,
    private val item: UIChooseItem,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        onTabChange(item, index)
    }
}
