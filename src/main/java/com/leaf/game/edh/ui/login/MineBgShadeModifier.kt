/*
 * Function object that applies xWindowMainBackground(true) to whatever modifier it receives.
 */
package com.leaf.game.edh.ui.login

import androidx.compose.ui.Modifier

internal object MineBgShadeModifier : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier): Modifier = modifier.xWindowMainBackground(true)
}
