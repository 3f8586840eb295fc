/*
 * Offers two player previews through singleton lambdas with different receivers. lambda_1 runs in
 * AnimatedVisibilityScope, so it can be used as animated content, and fills its space with the
 * play icon. lambda_2 runs in ColumnScope and shows MPlayerControlView.
 */
package com.leaf.game.edh.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.view.MyResourceImage
import com.leaf.game.edh.R

@Composable
private fun Preview_MPlayerView() {
    MyResourceImage(R.mipmap.ic_player_play) { mdf.fillMaxSize() }
}

@Composable
private fun Preview_MPlayerControl() {
    // Zero horizontal padding leaves the control without side insets.
    MPlayerControlView { padding(horizontal = 0.hsp) }
}

object ComposableSingletonsMyPlayerViewsKt {
    internal val lambda_1: @Composable AnimatedVisibilityScope.() -> Unit = {
        Preview_MPlayerView()
    }
    internal val lambda_2: @Composable ColumnScope.() -> Unit = {
        Preview_MPlayerControl()
    }
}
