/*
 * Draws a tab's two text lines: the content in 21-size semi-bold above the title in 12-size. Both
 * are white when the tab is selected and black4Text otherwise.
 */
package com.leaf.game.edh.ui.detect

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.ui.text.font.FontWeight
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vsp
import com.leaf.composelib.view.MyCustomText
import com.leaf.game.edh.base.UIChooseItem
import com.leaf.game.edh.config.AppStyle

class DetectResultTabViewTabContentLambda(
    private val tab: UIChooseItem,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        // The height is pinned at 22.vsp, so this larger line always takes a slot of the same
        // height whatever its text.
        MyCustomText(
            text = tab.content,
            fontSize = 21,
            color = (if (tab.isSelected) AppStyle.white else AppStyle.black4Text),
            fontWeight = FontWeight.SemiBold,
            modifier = mdf.height(22.vsp)
        )
        MyCustomText(
            text = tab.title,
            fontSize = 12,
            color = (if (tab.isSelected) AppStyle.white else AppStyle.black4Text)
        )
    }
}
