package com.leaf.game.edh.ui.mall

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal object ComposableSingletonsGoodDetailInfoViewsKt1: (BoxScope,Composer,Int)->Unit {
    override fun invoke(padding: BoxScope, composer: Composer, i: Int) {
        // When nothing changed and skipping is allowed, the card is not recomposed and the prior
        // output stays.
        if((i and 81) != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                        traceEventStart(-963553312, i, -1, "com.leaf.game.edh.ui.mall.ComposableSingletons\$GoodDetailInfoViewsKt.lambda-1.<anonymous> (GoodDetailInfoViews.kt:65)")
                    }
                    // traceEventEnd must run on the same path as traceEventStart, so any early
                    // return here would need it too.
                    GoodCheckGraphCardView(false, composer, 0, 1)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
        } else{
            composer.skipToGroupEnd()
        }
    }
}
