/*
 * Adds a ripple-free click to the given modifier that navigates home.
 */
package com.leaf.game.edh.ui.login

import androidx.compose.ui.Modifier
import com.leaf.composelib.ext.xNoRippleClickable

fun LoginButtonModifier(buttonLogin: Modifier): Modifier {
    return buttonLogin.xNoRippleClickable(onClick = ::GoHome)
}
