/*
 * Sends a tab click to whatever handler pagerFun holds when the click happens, passing only the
 * index.
 */
package com.leaf.game.edh.ui.order

import androidx.compose.runtime.MutableState
import com.leaf.game.edh.base.UIChooseItem

class MyOrderTabClick(
    private val pagerFun: MutableState<(Int) -> Unit>
) : (UIChooseItem, Int) -> Unit {
    override fun invoke(it: UIChooseItem, index: Int) {
        pagerFun.value(index)
    }
}
