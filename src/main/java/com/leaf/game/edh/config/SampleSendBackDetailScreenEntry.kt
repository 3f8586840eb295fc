/*
 * Composable lambda, its type inferred, that shows SampleSendBackDetailScreen with the given
 * SampleSendBackDetailInvoke argument.
 */
package com.leaf.game.edh.config

import androidx.compose.runtime.Composable
import com.leaf.game.edh.ui.sample.SampleSendBackDetailInvoke
import com.leaf.game.edh.ui.sample.SampleSendBackDetailScreen

internal val SampleSendBackDetailScreenEntry = @Composable { it: SampleSendBackDetailInvoke ->
    SampleSendBackDetailScreen(it)
}
