/*
 * Callable object that overwrites the shared MutableState with each Rect passed to it.
 */
package com.leaf.game.edh.ui.login

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect

/**
 * 缓存获取到的 icon 原始坐标
 */
internal class IconRectCallback(private val iconRect: MutableState<Rect>) : (Rect) -> Unit {
    override fun invoke(it: Rect) {
        iconRect.value = it
    }
}
