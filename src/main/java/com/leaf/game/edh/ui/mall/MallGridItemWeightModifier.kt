/*
 * Gives a grid cell horizontal padding and an equal share of its column's height.
 */
package com.leaf.game.edh.ui.mall

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import com.leaf.composelib.ext.hsp

/**
 * The weight is taken from the passed ColumnScope, so use this only inside that column.
 */
internal fun MallGridItemWeightModifier(coreModifier: ColumnScope): (Modifier) -> Modifier = {
    with(coreModifier) { it.padding(horizontal = 15.hsp).weight(1f) }
}
