/*
 * Click callback that binds one tab item and its index, and forwards both to onTabChange when
 * invoked.
 */
package com.leaf.game.edh.ui.report

import com.leaf.game.edh.base.UIChooseItem

internal class ReportPeopleTabItemClick(
    private val onTabChange: (UIChooseItem, Int) -> Unit,
    private val item: UIChooseItem,
    private val index: Int,
) : Function0<Unit> {
    override fun invoke() {
        onTabChange.invoke(this.item, this.index)
    }
}
