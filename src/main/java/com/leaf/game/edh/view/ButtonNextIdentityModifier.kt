package com.leaf.game.edh.view

import androidx.compose.ui.Modifier

/**
 * buttonNext 的默认修饰，原样返回传入的 Modifier。
 */
private fun ButtonNextIdentityModifier(modifier: Modifier) = modifier
