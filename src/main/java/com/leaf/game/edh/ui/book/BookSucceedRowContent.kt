/*
 * Lays out one row inside a Row: a semibold title at the left, a small white hint pushed to the
 * right edge, then a short trailing gap.
 */
package com.leaf.game.edh.ui.book

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.font.FontWeight
import com.leaf.composelib.ext.hSpacer
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vsp
import com.leaf.composelib.view.MyBlackText
import com.leaf.composelib.view.MyCustomText

@Composable
internal fun RowScope.BookSucceedRowContent() {
    MyBlackText(
        "核销码",
        16,
        weight = FontWeight.SemiBold,
    )
    // weight(1f) takes all the leftover width, so the hint sits at the row's right end rather than
    // right after the title.
    Spacer(mdf.weight(1f))
    MyCustomText(
        "请在医生完成采样后出示",
        13,
        textColor = Color.White,
        // shift the hint up to line up with the title
        modifier = mdf.graphicsLayer {
            // translationY shifts only the drawn text, so the row's height and its neighbours'
            // positions stay the same.
            translationY = -7.vsp.toPx()
        },
    )
    4.hSpacer()
}
