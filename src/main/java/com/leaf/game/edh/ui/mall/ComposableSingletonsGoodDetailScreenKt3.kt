package com.leaf.game.edh.ui.mall

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.leaf.composelib.ext.vSpacer

internal object ComposableSingletonsGoodDetailScreenKt3: (LazyItemScope,Composer,Int)->Unit {
    override fun invoke(item: LazyItemScope, composer: Composer, i: Int) {
        if((i and 81) != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                        traceEventStart(-221175416, i, -1, "com.leaf.game.edh.ui.mall.ComposableSingletons\$GoodDetailScreenKt.lambda-3.<anonymous> (GoodDetailScreen.kt:288)")
                    }
                    // Gap of 20 through vSpacer; the skip branch keeps the previous gap when
                    // nothing changed.
                    20.vSpacer(composer, 6)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
        } else{
            composer.skipToGroupEnd()
        }
    }
}
