/*
 * Size callback that stores a reported pixel size into the shared Rect state, anchored at the
 * origin. For example, an IntSize of 300×60 becomes Rect(0, 0, 300, 60), and any readers of that
 * state then recompose.
 */
package com.leaf.game.edh.ui.home

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize

class RectSizeCallback(private val rect: MutableState<Rect>) : (IntSize) -> Unit {
    override fun invoke(size: IntSize) {
        rect.value = Rect(Offset.Zero, size.toSize())
    }
}
