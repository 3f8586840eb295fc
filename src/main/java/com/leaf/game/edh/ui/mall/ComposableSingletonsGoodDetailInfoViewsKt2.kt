package com.leaf.game.edh.ui.mall

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.leaf.composelib.ext.vSpacer

internal object ComposableSingletonsGoodDetailInfoViewsKt2: (ColumnScope,Composer,Int)->Unit {
    override fun invoke(frame: ColumnScope, composer: Composer, i: Int) {
        // Skip check: recomposes only if the flags report a change or the composer cannot skip.
        if((i and 81) != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                        traceEventStart(1410089931, i, -1, "com.leaf.game.edh.ui.mall.ComposableSingletons\$GoodDetailInfoViewsKt.lambda-2.<anonymous> (GoodDetailInfoViews.kt:240)")
                    }
                    // The gap is emitted before the graph, so it sits above it in the column;
                    // swapping the calls changes the layout.
                    10.vSpacer(composer, 6)
                    GoodCheckGraphView(composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
        } else{
            composer.skipToGroupEnd()
        }
    }
}
