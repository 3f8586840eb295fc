/*
 * Composable lambda, its type inferred, that shows SampleSetDetailScreen with the given
 * SampleSetDetailInvoke.
 */
package com.leaf.game.edh.config

import androidx.compose.runtime.Composable
import com.leaf.game.edh.ui.sample.SampleSetDetailInvoke
import com.leaf.game.edh.ui.sample.SampleSetDetailScreen

internal val SampleSetDetailScreenEntry = @Composable { it: SampleSetDetailInvoke ->
    SampleSetDetailScreen(it)
}
