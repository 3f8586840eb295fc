/*
 * Shows a card title as a single MyCustomText in black1Text, leaving the font size and weight at
 * that call's defaults.
 */
package com.leaf.game.edh.ui.detect

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope
import com.leaf.composelib.view.MyCustomText
import com.leaf.game.edh.config.AppStyle

class DetectResultTitleRowLambda(
    private val title: String,
    private val dirty: Int,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        MyCustomText(text = title, color = AppStyle.black1Text)
    }
}
