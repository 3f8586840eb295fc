/*
 * Wraps a given modifier so that a tap on it, shown without a ripple, sends the home navigation
 * state.
 */
package com.leaf.game.edh.ui.login

import androidx.compose.ui.Modifier
import com.leaf.composelib.ext.xNoRippleClickable
import com.leaf.game.edh.base.NaviState
import com.leaf.game.edh.base.send

private object NoRippleLoginClick : (Modifier) -> Modifier {
    override fun invoke(buttonLogin: Modifier): Modifier {
        return buttonLogin.xNoRippleClickable {
            NaviState.home.send()
        }
    }
}
