package com.leaf.game.edh.ui.detect

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.leaf.composelib.ext.hSpacer
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vSpacer
import com.leaf.game.edh.view.HStack
import com.leaf.game.edh.view.VisibleStack

class DetectResultCardYesColumnLambda(
    private val title: String,
    private val dirty: Int,
    private val bText: String,
    private val isTrueColor: Boolean,
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(
        vScope: ColumnScope,
        composer: Composer,
        changed: Int
    ) {
        // The body is skipped only when the change bits show unchanged arguments while the
        // composer is skipping.
        if ((changed and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    657393369,
                    changed,
                    -1,
                    "com.leaf.game.edh.ui.detect.DetectResultCardYesView.<anonymous>.<anonymous> (DetectDetailScreen.kt:423)"
                )
            }
            // Vertical spacing: 9 above the title row, 7 between the title and the badge, and 12
            // below.
            9.vSpacer()
            HStack(modifier = mdf.fillMaxWidth().padding(horizontal = 19.hsp), needPlaceCenter = true) {
                // dirty is passed through unchanged, and the title row's own changed value is
                // always 0.
                DetectResultTitleRowLambda(title, dirty).invoke(this, composer, 0)
            }
            7.vSpacer()
            Row(modifier = mdf.fillMaxWidth().padding(horizontal = 19.hsp)) {
                // Always visible; the 16 spacer after it keeps a gap to the right of the badge.
                VisibleStack(true) {
                    DetectResultCardYesBoxLambda(bText, isTrueColor).invoke(this, composer, 0)
                }
                16.hSpacer()
            }
            // padding bottom
            12.vSpacer()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
