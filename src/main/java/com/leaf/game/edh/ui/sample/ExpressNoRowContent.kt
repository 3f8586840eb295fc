/*
 * Renders the express number at 0.8 alpha, then a gap, then a 复制 link in the primary color that
 * copies the number without a ripple.
 */
package com.leaf.game.edh.ui.sample

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.text.font.FontWeight

import com.leaf.composelib.ext.hSpacer
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.xNoRippleClickable
import com.leaf.composelib.view.MyBlackText
import com.leaf.composelib.view.MyCustomText
import com.leaf.game.edh.config.AppStyle

/** 顺丰单号行：单号 + 复制。 */
internal class ExpressNoRowContent(
    private val expressNo: String,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) = with(scope) {
        MyBlackText(text = expressNo, fontSize = 12, fontWeight = FontWeight.SemiBold, alpha = 0.8f)
        6.hSpacer()
        // remember is keyed on expressNo, so the same click object is kept across recompositions.
        // A new one is made only when the number changes, so a tap always copies the number
        // currently shown.
        MyCustomText(
            text = "复制",
            textSize = 12,
            color = AppStyle.primaryColor,
            fontWeight = FontWeight.SemiBold,
            modifier = mdf.xNoRippleClickable(onClick = remember(expressNo) { CopyExpressNoClick(expressNo) }),
        )
    }
}
