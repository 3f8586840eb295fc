/*
 * Stores one composable lambda, for column content, that draws a Box sized 40.hsp square and then
 * styled by xShadowWhiteCard.
 */
package com.leaf.game.edh.other

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf

internal object ComposableSingletonsCardModifierKt {
  internal val lambda_1: @Composable ColumnScope.() -> Unit = {
    Box(
        modifier = mdf.size(40.hsp).xShadowWhiteCard()
    )
  }
}
