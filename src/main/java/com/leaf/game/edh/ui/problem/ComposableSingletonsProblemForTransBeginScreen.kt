/*
 * Holds three fixed composable blocks for a box layout: a centered black text line at 70% opacity,
 * a main button that routes to the sampling-point destination, and a vertical spacer. Each is
 * stored once in an object, so every use shares the same lambda instance.
 */
package com.leaf.game.edh.ui.problem

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.vSpacer
import com.leaf.composelib.view.MyBlackText
import com.leaf.composelib.view.btnMain
import com.leaf.game.edh.config.xnRouteGo
import com.leaf.game.edh.config.xn_graph
import com.leaf.game.edh.view.xPrimary

object ComposableSingletonsProblemForTransBeginScreen {
    internal val lambda1: @Composable BoxScope.() -> Unit = {
        MyBlackText(
            "为了更好的帮助您了解您的健康，寄送前需要您完成如下问卷\n",
            13,
            4,
            isAlignCenter = true,
            alpha = 0.7f
        )
    }
    /**
     * Padding comes first in the modifier chain, so xPrimary and fillMaxWidth apply to the inset
     * area rather than the full width.
     */
    internal val lambda2: @Composable BoxScope.() -> Unit = {
        btnMain(
            "预约采样", height = 45, fontSize = 15, fontWeight = FontWeight.SemiBold,
            modifier = {
                it.padding(horizontal = 25.hsp)
                    .xPrimary()
                    .fillMaxWidth()
            },
        ) { xn_graph.dest.samplingPoint.xnRouteGo() }
    }
    internal val lambda3: @Composable BoxScope.() -> Unit = { 10.vSpacer() }
}
