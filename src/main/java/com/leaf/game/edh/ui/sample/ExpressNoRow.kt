/*
 * Draws the 顺丰单号 label followed by a horizontal stack that holds the number and its copy action.
 */
package com.leaf.game.edh.ui.sample

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

import com.leaf.composelib.view.MyBlackText
import com.leaf.game.edh.view.HStack

/** 顺丰单号行：单号 + 复制。 */
internal class ExpressNoRow(
    private val expressNo: String,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) = with(scope) {
        MyBlackText(text = "顺丰单号", fontSize = 12, fontWeight = FontWeight.SemiBold)
        // ExpressNoRowContent fills this stack with the number text, a 6-unit gap and the copy
        // link.
        HStack(content = ExpressNoRowContent(expressNo))
    }
}
