/*
 * One shared function object that accepts a Rect and discards it.
 */
package com.leaf.game.edh.view

import androidx.compose.ui.geometry.Rect

/**
 * buttonLogin 的默认图标边界回调，不做任何处理。
 */
internal object ButtonLoginNoOpBoundsListener : (Rect) -> Unit {
    override fun invoke(bounds: Rect) {}
}
