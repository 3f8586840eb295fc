package com.leaf.game.edh.ui.detect

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vsp
import com.leaf.composelib.ext.xTextEmpty
import com.leaf.game.edh.config.AppStyle
import com.leaf.game.edh.data.ui.OrgCheckStatusEn
import com.leaf.game.edh.view.ZStack

class DetectResultCardYesBoxLambda(
    private val bText: String,
    private val isTrueColor: Boolean,
) : Function3<BoxScope, Composer, Int, Unit> {
    override fun invoke(
        scope: BoxScope,
        composer: Composer,
        changed: Int
    ) {
        if ((changed and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1755398950,
                    changed,
                    -1,
                    "com.leaf.game.edh.ui.detect.DetectResultCardYesView.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DetectDetailScreen.kt:438)"
                )
            }
            // Empty text takes the NotCheck colour whatever isTrueColor says; otherwise true gives
            // cyan and false gives orange.
            val color = if (bText.xTextEmpty) OrgCheckStatusEn.NotCheck.color else if (isTrueColor) AppStyle.detectCyan else AppStyle.detectOrange
            ZStack(
                modifier = mdf
                    .background(
                        color = color.copy(alpha = .2f),
                        shape = RoundedCornerShape(13.5.hsp)
                    )
                    .width(57.hsp)
                    .height(24.vsp),
                needPlaceCenter = true
            ) {
                // Passing 0 as changed means the text child never takes its skip path and redraws
                // whenever this box does.
                DetectResultCardYesTextLambda(bText, color).invoke(this, composer, 0)
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
