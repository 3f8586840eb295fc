package com.leaf.game.edh.ui.detect

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.text.font.FontWeight
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vsp
import com.leaf.composelib.view.MyCustomText
import com.leaf.game.edh.base.UIChooseItem
import com.leaf.game.edh.config.AppStyle

class DetectResultTabViewTabContentLambda(
    private val tab: UIChooseItem,
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(
        scope: ColumnScope,
        composer: Composer,
        changed: Int
    ) {
        // The body is skipped only for unchanged bits while the composer is skipping; the row
        // passes 0, so it always redraws.
        if ((changed and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    1570348225,
                    changed,
                    -1,
                    "com.leaf.game.edh.ui.detect.DetectResultTabView.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DetectDetailScreen.kt:700)"
                )
            }
            // Selected tabs draw both lines in white and others in black4Text; the content line is
            // larger, semibold and fixed at 22.vsp tall.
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
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
