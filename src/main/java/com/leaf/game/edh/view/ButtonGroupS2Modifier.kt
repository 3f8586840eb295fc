package com.leaf.game.edh.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import com.leaf.composelib.ext.hsp

/**
 * buttonGroupS2 中按钮的修饰：水平内边距、主按钮样式并占满宽度。
 */
private val ButtonGroupS2Modifier: (Modifier) -> Modifier = { modifier ->
    modifier.padding(horizontal = 45.hsp).xPrimary().fillMaxWidth()
}
