/*
 * Supplies a new int state that starts at 0, so a pager using it opens on the first page.
 */
package com.leaf.game.edh.ui.detect

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

object InitialPageFactory : () -> MutableIntState {
    override fun invoke(): MutableIntState = mutableIntStateOf(0)
}
