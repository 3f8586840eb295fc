/*
 * Turns a layout-coordinates callback into a rectangle callback, so the caller receives only the
 * computed bounds.
 */
package com.leaf.game.edh.view

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInParent

/**
 * buttonLogin 图标的布局回调：把图标在父布局中的边界交给 onIconBoundChange。
 */
private class ButtonLoginIconBoundsListener(
    private val onIconBoundChange: (Rect) -> Unit
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        // The rectangle is measured relative to the parent layout, not to the window or root.
        onIconBoundChange(coordinates.boundsInParent())
    }
}
