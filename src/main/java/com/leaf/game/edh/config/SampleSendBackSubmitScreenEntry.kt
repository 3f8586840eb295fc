/*
 * Shows SampleSendBackSubmitScreen; the argument, of any type or null, is ignored.
 */
package com.leaf.game.edh.config

import androidx.compose.runtime.Composable
import com.leaf.game.edh.ui.sample.SampleSendBackSubmitScreen

val SampleSendBackSubmitScreenEntry: @Composable (Any?) -> Unit = { _ ->
    SampleSendBackSubmitScreen()
}
