package com.leaf.game.edh.ui.detect

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.graphics.Color
import com.leaf.composelib.ext.xTextEmpty
import com.leaf.composelib.view.MyCustomText
import com.leaf.game.edh.data.ui.OrgCheckStatusEn

class DetectResultCardYesTextLambda(
    private val bText: String,
    private val color: Color,
) : Function3<BoxScope, Composer, Int, Unit> {
    override fun invoke(
        scope: BoxScope,
        composer: Composer,
        changed: Int
    ) {
        // Runs the body unless the change bits show unchanged arguments and the composer allows
        // skipping; the badge box passes 0, so it always runs.
        if ((changed and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -53179962,
                    changed,
                    -1,
                    "com.leaf.game.edh.ui.detect.DetectResultCardYesView.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DetectDetailScreen.kt:452)"
                )
            }
            // Falls back to the "not checked" title when there is no result text
            val tips = (if (bText.xTextEmpty) OrgCheckStatusEn.NotCheck.title else bText)
            // The text uses the same colour as the badge, so empty text is paired with the
            // NotCheck colour.
            MyCustomText(text = tips, fontSize = 12, color = color)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
