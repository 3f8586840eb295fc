/*
 * Wraps Compose Row, Column and Box into stack helpers that center children on the cross axis, and
 * adds a visibility wrapper and a horizontal divider. VisibleStack builds on ZStack, so shown
 * content sits in a Box aligned top-start. VisibleStack and MyLineH start from mdf and apply the
 * caller's onModifier lambda to that chain.
 */
package com.leaf.game.edh.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vsp
import com.leaf.game.edh.config.AppStyle

@Composable
fun HStack(
    modifier: Modifier = Modifier,
    isAlignMCenter: Boolean = false,
    isSpaceBetween: Boolean = false,
    spaceBetween: Boolean = isSpaceBetween,
    content: @Composable RowScope.() -> Unit,
) {
    // spaceBetween defaults to isSpaceBetween, so a caller can set either name. For example,
    // isAlignMCenter=false with isSpaceBetween=true reaches the else branch and spreads the
    // children with SpaceBetween.
    Row(
        modifier = modifier,
        horizontalArrangement = when {
            // When both flags are true, centering wins and spaceBetween is ignored.
            isAlignMCenter -> Arrangement.Center
            // With both flags false, children pack at the start.
            spaceBetween.not() -> Arrangement.Start
            else -> Arrangement.SpaceBetween
        },
        verticalAlignment = Alignment.CenterVertically,
        content = content
    )
}

@Composable
fun VStack(
    modifier: Modifier = Modifier,
    isAlignMCenter: Boolean = false,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Children stack from the top unless isAlignMCenter is set, and are always centered
    // horizontally.
    Column(
        modifier = modifier,
        verticalArrangement = if (isAlignMCenter) Arrangement.Center else Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        content = content
    )
}

@Composable
fun ZStack(
    modifier: Modifier = Modifier,
    isAlignMCenter: Boolean = false,
    content: @Composable BoxScope.() -> Unit,
) {
    // Without isAlignMCenter, children stack at the top-start corner.
    Box(
        modifier = modifier,
        contentAlignment = if (isAlignMCenter) Alignment.Center else Alignment.TopStart,
        content = content
    )
}


/**
 * @isShowAnimation 是否显示淡入动画
 */
@Composable
fun VisibleStack(
    isVisible: Boolean = false,
    isShowAnimation: Boolean = false,
    onModifier: Modifier.() -> Modifier = { this },
    visible: Boolean = isVisible,
    content: @Composable BoxScope.() -> Unit
) {

    // visible defaults to isVisible. With isShowAnimation false, the enter and exit transitions
    // are None, so the content appears and disappears at once instead of fading.
    AnimatedVisibility(
        visible = visible,
        modifier = mdf.onModifier(),
        enter = if (isShowAnimation) fadeIn() else EnterTransition.None,
        exit = if (isShowAnimation) fadeOut() else ExitTransition.None
    ) {
        // ZStack gives content its BoxScope receiver, and because isAlignMCenter is left false,
        // content sits top-start.
        ZStack { content() }
    }
}

/**
 * 水平的分割线
 */
@Composable
fun MyLineH(
    marginH: Int = 18,
    thickness: Float = 0.5f,
    color: Color = AppStyle.lineColor,
    onModifier: Modifier.()->Modifier = { this },
) {
    // padding comes before background, so the color only fills the width left after marginH.hsp is
    // taken off each side. onModifier runs last, so caller modifiers come after the height.
    Spacer(
        modifier = mdf
            .fillMaxWidth()
            .padding(horizontal = marginH.hsp)
            .background(color = color)
            .height(thickness.vsp)
            .onModifier()
    )
}
