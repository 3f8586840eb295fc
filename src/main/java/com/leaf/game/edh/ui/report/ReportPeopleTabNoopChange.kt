/*
 * Tab-change callback that discards both the item and the index.
 */
package com.leaf.game.edh.ui.report

import com.leaf.game.edh.base.UIChooseItem

/** 切页默认回调：空实现。 */
internal object ReportPeopleTabNoopChange : Function2<UIChooseItem, Int, Unit> {
    override fun invoke(item: UIChooseItem, index: Int) {
    }
}
