/*
 * Holds two empty composable lambdas; invoking either one draws nothing on screen.
 */
package com.leaf.game.edh.ui.order

import androidx.compose.runtime.Composable

object ComposableSingletonsMyOrderScreen {
    internal val `lambda-1`: @Composable () -> Unit = {}

    internal val `lambda-2`: @Composable () -> Unit = {}
}
