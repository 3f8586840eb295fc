package com.leaf.game.edh.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier

/**
 * buttonPrimary 的默认修饰：主按钮样式并占满宽度。
 */
private val ButtonPrimaryModifier: (Modifier) -> Modifier = { modifier ->
        modifier.xPrimary().fillMaxWidth()
}
