/*
 * Holds a reusable composable lambda that shows AlertUsernameInputView without any receiver scope.
 */
package com.leaf.game.edh.other.input

import androidx.compose.runtime.Composable

internal val `alertUsernameInputViewLambda-1`: @Composable () -> Unit = {
    AlertUsernameInputView()
}
