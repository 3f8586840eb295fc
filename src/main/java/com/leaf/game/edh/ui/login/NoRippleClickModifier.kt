/*
 * Adds a ripple-free click handler to the Modifier it is given, with GoHomeClick as the handler,
 * so a tap sends NaviState.home.
 */
package com.leaf.game.edh.ui.login

import androidx.compose.ui.Modifier
import com.leaf.composelib.ext.xNoRippleClickable

object NoRippleClickModifier:(Modifier)->Modifier {
    override fun invoke(modifier: Modifier): Modifier {
        return modifier.xNoRippleClickable(onClick = GoHomeClick)

    }
}
