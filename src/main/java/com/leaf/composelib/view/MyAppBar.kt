/*
 * Lays out a top bar as three children stacked in one full-width Box, each aligned on its own:
 * title in the center, navigation icon at the start, actions in a row at the end. Because they
 * overlap instead of sharing width, the title is centered on the whole bar whatever the side slots
 * hold. The background is containerColor if non-null, else colors.
 */
package com.leaf.composelib.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.leaf.composelib.ui.MzThemeColors

/**
 * Top bar with the title centered over the whole width, the navigation icon at the start and the
 * actions at the end. Its height comes from [modifier]. [containerColor], when given, wins over
 * [colors].
 */
@Composable
fun MzAppBar(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    navigationIcon: (@Composable () -> Unit)? = ComposableSingletonsMyAppBarKt.lambda_1,
    actions: @Composable RowScope.() -> Unit = ComposableSingletonsMyAppBarKt.lambda_2,
    colors: Color = MzThemeColors.colorPrimary,
    containerColor: Color? = null,
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(containerColor ?: colors)
    ) {
        Box(modifier = Modifier.align(Alignment.Center)) { title() }
        // A null navigationIcon leaves the start slot empty.
        Box(modifier = Modifier.align(Alignment.CenterStart)) { navigationIcon?.invoke() }
        // Actions are vertically centered in their row, however tall each one is.
        Row(modifier = Modifier.align(Alignment.CenterEnd), verticalAlignment = Alignment.CenterVertically) {
            actions()
        }
    }
}
