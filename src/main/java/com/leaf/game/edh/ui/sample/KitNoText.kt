/*
 * Shows the kit number held in a shared MutableState at 0.6 alpha.
 */
package com.leaf.game.edh.ui.sample

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.leaf.composelib.view.MyBlackText

internal class KitNoText(
    private val kitNoDelegate: MutableState<String>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Reading value during composition subscribes this text, so it redraws whenever the state
        // changes.
        MyBlackText(
            text = kitNoDelegate.value,
            alpha = 0.6f,
        )
    }
}
