/*
 * Extends the incoming modifier with 15.hsp of left and right padding.
 */
package com.leaf.game.edh.ui.mall

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import com.leaf.composelib.ext.hsp

val PlayerCardModifier: Modifier.() -> Modifier = {
    padding(horizontal = 15.hsp)
}
