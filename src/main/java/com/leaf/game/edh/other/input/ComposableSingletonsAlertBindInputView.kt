/*
 * Holds a reusable composable lambda that shows AlertBindInputView inside a column scope.
 */
package com.leaf.game.edh.other.input

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal val `alertBindInputViewLambda-1`: @Composable ColumnScope.() -> Unit = {
    AlertBindInputView()
}
