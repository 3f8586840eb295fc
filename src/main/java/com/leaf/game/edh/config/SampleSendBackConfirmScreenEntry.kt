/*
 * Internal entry that shows SampleSendBackConfirmScreen; the argument, of any type or null, is
 * ignored.
 */
package com.leaf.game.edh.config

import androidx.compose.runtime.Composable
import com.leaf.game.edh.ui.sample.SampleSendBackConfirmScreen

internal val SampleSendBackConfirmScreenEntry: @Composable (Any?) -> Unit = {
    SampleSendBackConfirmScreen()
}
