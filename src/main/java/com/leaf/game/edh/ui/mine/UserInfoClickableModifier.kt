/*
 * Builds the user info tap target: a 40.hsp square with 20.hsp end padding and a ripple-free
 * click.
 */
package com.leaf.game.edh.ui.mine

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.xNoRippleClickable
import com.leaf.game.edh.config.xnRouteGo
import com.leaf.game.edh.config.xn_graph

/**
 * Padding comes before size, so the 20.hsp gap sits outside the 40.hsp clickable area.
 */
internal val UserInfoClickableModifier: @Composable (Modifier) -> Modifier = {
    mdf
        .padding(end = 20.hsp)
        .size(40.hsp)
        .xNoRippleClickable {
            xn_graph.dest.userInfo.xnRouteGo()
        }
}
