/*
 * Composable factory giving a Modifier sized 26.hsp on both sides; its Modifier argument is not
 * used.
 */
package com.leaf.game.edh.ui.order

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf

internal val TransIconModifier: @Composable (Modifier) -> Modifier = {
    mdf.size(26.hsp)
}
