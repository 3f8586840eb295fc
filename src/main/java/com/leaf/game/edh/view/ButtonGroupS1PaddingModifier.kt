package com.leaf.game.edh.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import com.leaf.composelib.ext.hsp

/**
 * buttonGroupS1 的修饰：水平内边距并占满宽度。
 */
private val ButtonGroupS1PaddingModifier: (Modifier) -> Modifier = { modifier ->
    modifier.padding(horizontal = 45.hsp).fillMaxWidth()
}
