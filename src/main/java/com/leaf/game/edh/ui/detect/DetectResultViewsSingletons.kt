/*
 * Holds reusable composable content lambdas: a 30-unit vertical spacer and a dark line chart for
 * box layouts, plus the single detect result view for column layouts.
 */
package com.leaf.game.edh.ui.detect

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

import com.leaf.composelib.ext.vSpacer
import com.leaf.game.edh.other.chart.LineChartDark

object DetectResultViewsSingletons {
    internal val lambda_1: @Composable() (BoxScope.() -> Unit) = { 30.vSpacer() }
    internal val lambda_2: @Composable() (BoxScope.() -> Unit) = { LineChartDark() }
    internal val lambda_3: @Composable() (ColumnScope.() -> Unit) = { DetectResultOneView() }
}
