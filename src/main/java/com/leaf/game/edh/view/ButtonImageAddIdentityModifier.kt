/*
 * One shared function object that returns its Modifier argument unchanged, adding no padding, size
 * or styling.
 */
package com.leaf.game.edh.view

import androidx.compose.ui.Modifier

/**
 * buttonImageAdd 的默认修饰，原样返回传入的 Modifier。
 */
internal object ButtonImageAddIdentityModifier : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier): Modifier = modifier
}
