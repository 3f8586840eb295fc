/*
 * Keeps one shared column-scoped composable lambda that only renders ProblemSimpleInputView with
 * its default arguments.
 */
package com.leaf.game.edh.ui.problem

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

object ComposableSingletonsProblemSimpleInputView {
    internal val lambda1: @Composable ColumnScope.() -> Unit = { ProblemSimpleInputView() }
}
