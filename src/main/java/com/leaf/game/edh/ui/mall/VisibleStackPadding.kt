/*
 * Adds 12.vsp of top padding to the receiver; DescriptionItem uses it.
 */
package com.leaf.game.edh.ui.mall

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import com.leaf.composelib.ext.vsp

val VisibleStackPadding: Modifier.() -> Modifier = {
    padding(top = 12.vsp)
}
