/*
 * Identity modifier transform that returns the receiver modifier unchanged, adding nothing.
 */
package com.leaf.game.edh.ui.order

import androidx.compose.ui.Modifier

val MyOrderListViewIdentityModifier: Modifier.() -> Modifier = { this }
