/*
 * Tab-change callback that ignores every selection, for tabs that need no reaction.
 */
package com.leaf.game.edh.ui.detect

import com.leaf.game.edh.base.UIChooseItem

object MyHorizonTabNoOpListener : (UIChooseItem, Int) -> Unit {
    override fun invoke(item: UIChooseItem, index: Int) {
    }

}
