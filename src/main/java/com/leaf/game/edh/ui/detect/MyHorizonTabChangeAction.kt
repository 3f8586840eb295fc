/*
 * Captures a tab item and its index so the tab-change callback can be passed as a no-argument
 * click handler.
 */
package com.leaf.game.edh.ui.detect

import com.leaf.game.edh.base.UIChooseItem

class MyHorizonTabChangeAction(
    private val onTabChange: (UIChooseItem, Int) -> Unit,
    private val item: UIChooseItem,
    private val i: Int
) : () -> Unit {
    override fun invoke() {
        onTabChange.invoke(item, i)
    }

}
