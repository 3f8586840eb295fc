/*
 * Maps the incoming Modifier to that same modifier with xPrimary applied on top.
 */
package com.leaf.game.edh.ui.cart

import androidx.compose.ui.Modifier

import com.leaf.game.edh.view.xPrimary

internal object CartBottomNormalViewModifier : Function1<Modifier, Modifier> {
    override fun invoke(p1: Modifier) = p1.xPrimary()
}
