/*
 * Adds a bottom padding of 14.vsp to the given modifier, keeping whatever it already carries.
 */
package com.leaf.game.edh.ui.login

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import com.leaf.composelib.ext.vsp

fun StackPaddingModifier(modifier: Modifier): Modifier {
    return modifier.padding(bottom = 14.vsp)
}
