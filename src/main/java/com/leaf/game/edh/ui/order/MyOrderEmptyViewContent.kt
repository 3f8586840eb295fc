/*
 * Returns a composable lambda that simply invokes the given content.
 */
package com.leaf.game.edh.ui.order

import androidx.compose.runtime.Composable

fun MyOrderEmptyViewContent(content: @Composable () -> Unit): @Composable () -> Unit = {
    content()
}
