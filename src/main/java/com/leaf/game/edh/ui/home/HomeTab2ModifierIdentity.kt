/*
 * Hands back the given modifier unchanged, adding nothing to it.
 */
package com.leaf.game.edh.ui.home

import androidx.compose.ui.Modifier

private class HomeTab2ModifierIdentity :
    Function1<Modifier, Modifier> {
    override fun invoke(modifier: Modifier): Modifier =
        modifier
}
