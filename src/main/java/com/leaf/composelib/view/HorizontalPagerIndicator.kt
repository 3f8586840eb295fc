/*
 * Draws a row of round dots, one per page, and lights the one nearest the current scroll position.
 * The current page plus the swipe fraction is rounded and wrapped into the page range, so the lit
 * dot changes once a swipe passes halfway. Size, spacing and colours are parameters.
 */
package com.leaf.composelib.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/**
 * Default dots of [Banner]: one dot per page, the dot of [currentPage] in [activeColor]. While a
 * swipe is past halfway ([currentPageOffsetFraction]) the next dot is already lit.
 */
@Composable
fun HorizontalPagerIndicator(
    pageCount: Int,
    currentPage: Int,
    currentPageOffsetFraction: Float = 0f,
    activeColor: Color = Color.White,
    inactiveColor: Color = Color(0xFF999999),
    indicatorSize: Dp = 6.dp,
    spacing: Dp = 6.dp,
    modifier: Modifier = Modifier,
) {
    // No dots are drawn for zero or negative counts; this also keeps mod from dividing by zero.
    if (pageCount <= 0) return
    // For example, page 2 with fraction 0.6 of 3 pages rounds to 3 and wraps to 0. Page 0 with
    // fraction -0.6 rounds to -1, and mod gives 2.
    val active = (currentPage + currentPageOffsetFraction).roundToInt().mod(pageCount)
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(spacing)) {
        repeat(pageCount) { index ->
            Box(
                Modifier
                    .size(indicatorSize)
                    .background(if (index == active) activeColor else inactiveColor, CircleShape)
            )
        }
    }
}
