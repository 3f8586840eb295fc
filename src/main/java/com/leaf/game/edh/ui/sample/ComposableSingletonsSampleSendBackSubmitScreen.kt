/*
 * Declares composable lambdas as top-level values, each typed for a list item, row or column
 * receiver. Four of them render nothing, one pads an empty column block, and one adds vertical
 * space.
 */
package com.leaf.game.edh.ui.sample

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vSpacer
import com.leaf.game.edh.view.VStack

internal val sendBackSubmitLambda1: @Composable LazyItemScope.() -> Unit = @Composable { }

internal val sendBackSubmitLambda2: @Composable LazyItemScope.() -> Unit = @Composable { }

internal val sendBackSubmitLambda3: @Composable RowScope.() -> Unit = @Composable { }

internal val sendBackSubmitLambda4: @Composable ColumnScope.() -> Unit = @Composable { }

/**
 * Pads the stack by 20 on each horizontal side, scaled by hsp, around content that renders
 * nothing.
 */
internal val sendBackSubmitLambda5: @Composable LazyItemScope.() -> Unit = @Composable { VStack(mdf.padding(horizontal = 20.hsp), content = sendBackSubmitLambda4) }

/**
 * Adds a vertical gap of 30 as its own list item.
 */
internal val sendBackSubmitLambda6: @Composable LazyItemScope.() -> Unit = @Composable { vSpacer(30) }
