/*
 * Adds only bottom padding of 14.vsp to the given modifier, leaving start, top and end at zero.
 */
package com.leaf.game.edh.ui.login

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.leaf.composelib.ext.vsp

internal object OneKeyLoginPadding : (Modifier) -> Modifier {
    override fun invoke(zStackModifier: Modifier): Modifier {
        return zStackModifier.padding(0.dp, 0.dp, 0.dp, 14.vsp)
    }
}
