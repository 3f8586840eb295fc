/*
 * Holds one shared column content, which draws PayMethodChooseView with its default arguments as a
 * child of that column.
 */
package com.leaf.game.edh.ui.order

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

object ComposableSingletonsPayMethodChooseView {
    internal val `lambda-1`: @Composable ColumnScope.() -> Unit =
        {
            PayMethodChooseView()
        }
}
