/*
 * Builds a 42.hsp square size modifier starting from mdf, independent of the modifier passed in.
 */
package com.leaf.game.edh.ui.mine

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf

internal val OrderTabItemSizeModifier: @Composable (Modifier) -> Modifier = { mdf.size(42.hsp) }
