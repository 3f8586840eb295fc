/*
 * Builds a Vico chart style from caller-supplied colors, taking the axis and elevation-overlay
 * colors from the library's dark or light defaults to match the system theme. Each column color
 * becomes a rounded bar component of thickness 8, and each line color becomes a line whose
 * background is a vertical gradient from half to zero opacity of the same color. The style is
 * remembered and rebuilt only when a color list or the theme changes.
 */
package com.leaf.game.edh.other.chart

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.patrykandpatrick.vico.compose.component.shape.shader.fromBrush
import com.patrykandpatrick.vico.compose.style.ChartStyle
import com.patrykandpatrick.vico.core.DefaultColors
import com.patrykandpatrick.vico.core.chart.line.LineChart
import com.patrykandpatrick.vico.core.component.shape.LineComponent
import com.patrykandpatrick.vico.core.component.shape.Shapes
import com.patrykandpatrick.vico.core.component.shape.shader.DynamicShaders

/**
 * Each list maps one-to-one to per-series styles, so an empty list yields no components for that
 * chart kind.
 */
@Composable
fun rememberChartStyle(
    columnChartColors: List<Color>,
    lineChartColors: List<Color>,
): ChartStyle {
    // Read outside remember because remember's calculation block cannot call composables, and
    // reading it here lets it act as a key.
    val isSystemInDarkTheme = isSystemInDarkTheme()
    // Switching dark mode or passing new color lists discards the cached style and builds a fresh
    // one.
    return remember(columnChartColors, lineChartColors, isSystemInDarkTheme) {
        val defaultColors =
            if (isSystemInDarkTheme) DefaultColors.Dark else DefaultColors.Light
        ChartStyle(
            axis = ChartStyle.Axis(
                axisLabelColor = Color(defaultColors.axisLabelColor),
                axisGuidelineColor = Color(defaultColors.axisGuidelineColor),
                axisLineColor = Color(defaultColors.axisLineColor),
            ),
            columnChart = ChartStyle.ColumnChart(
                columnChartColors.map { color ->
                    LineComponent(
                        color.toArgb(),
                        8f,
                        Shapes.roundedCornerShape(allPercent = 40)
                    )
                }
            ),
            lineChart = ChartStyle.LineChart(
                lineChartColors.map { color ->
                    LineChart.LineSpec(
                        lineColor = color.toArgb(),
                        lineBackgroundShader = DynamicShaders.fromBrush(
                            brush = Brush.verticalGradient(
                                listOf(
                                    color.copy(alpha = 0.5f),
                                    color.copy(alpha = 0f),
                                )
                            )
                        )
                    )
                }
            ),
            marker = ChartStyle.Marker(),
            elevationOverlayColor = Color(defaultColors.elevationOverlayColor)
        )
    }
}

/**
 * Uses one list for both chart kinds, so series i gets the same color as a column or as a line.
 */
@Composable
fun rememberChartStyle(
    chartColors: List<Color>,
) = rememberChartStyle(chartColors, chartColors)
