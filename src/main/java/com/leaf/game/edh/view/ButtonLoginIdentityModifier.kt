package com.leaf.game.edh.view

import androidx.compose.ui.Modifier

/**
 * buttonLogin 的默认修饰，原样返回传入的 Modifier。
 */
private val ButtonLoginIdentityModifier: (Modifier) -> Modifier = { modifier ->
    modifier
}
