/*
 * Composable lambda, its type inferred, that shows PhoneChangeFillScreen with the given
 * PhoneChangeFillInvoke argument.
 */
package com.leaf.game.edh.config

import androidx.compose.runtime.Composable
import com.leaf.game.edh.ui.login.PhoneChangeFillInvoke
import com.leaf.game.edh.ui.login.PhoneChangeFillScreen

internal val PhoneChangeFillScreenEntry = @Composable { it: PhoneChangeFillInvoke ->
    PhoneChangeFillScreen(it)
}
