/*
 * Renders the label inside the count badge: a count of 3 shows as "3 项" at font size 12, in
 * black3Text with alpha 0.8.
 */
package com.leaf.game.edh.ui.report

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.leaf.composelib.view.MyCustomText
import com.leaf.game.edh.config.AppStyle

internal class ReportHealthCardItemViewCountText(
    private val count: Int
) : (@Composable (BoxScope) -> Unit) {
    @Composable
    override fun invoke(box: BoxScope) {
        MyCustomText(
            text = "$count 项",
            fontSize = 12,
            color = AppStyle.black3Text.copy(0.8f)
        )
    }
}
