/*
 * Calls whichever refresh function is stored in the shared state at the moment of invoking.
 */
package com.leaf.game.edh.home

import androidx.compose.runtime.MutableState

class PagerRefreshAction(private val reportRefreshFun: MutableState<() -> Unit>) : () -> Unit {

    override fun invoke() {
        reportRefreshFun.value.invoke()
    }
}
