package com.leaf.game.edh.ui.mall

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal object ComposableSingletonsGoodDetailScreenKt2: (BoxScope,Composer,Int)->Unit {
    override fun invoke(visibleStack: BoxScope, composer: Composer, i: Int) {
        // Emits nothing between the trace markers, so only the skip check and group bookkeeping
        // run for this slot.
        if((i and 81) != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                        traceEventStart(-992370774, i, -1, "com.leaf.game.edh.ui.mall.ComposableSingletons\$GoodDetailScreenKt.lambda-2.<anonymous> (GoodDetailScreen.kt:197)")
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
        } else{
            composer.skipToGroupEnd()
        }
    }
}
