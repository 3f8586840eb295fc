/*
 * Returns the given modifier with 3 units of top padding added, which lowers the slider graph.
 */
package com.leaf.game.edh.ui.detect

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import com.leaf.composelib.ext.vsp

fun NotCheckGraphModifier(graphSliderView: Modifier) =
    graphSliderView.padding(top = 3.vsp)
