/*
 * Forwards a clicked page index to the lambda pagerFun holds when the click happens.
 */
package com.leaf.game.edh.ui.report

import androidx.compose.runtime.MutableState

//点击页面选中 tab
internal class PagerPageListener(private val pagerFun: MutableState<(Int) -> Unit>) :
    (Int) -> Unit {
    override fun invoke(p1: Int) {
        pagerFun.value.invoke(p1)
    }
}
