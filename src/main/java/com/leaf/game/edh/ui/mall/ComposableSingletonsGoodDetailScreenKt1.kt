package com.leaf.game.edh.ui.mall

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.leaf.composelib.ext.vSpacer

/**
 * Spacer item for the lazy list; like the other item spacers it reuses one shared instance.
 */
internal object ComposableSingletonsGoodDetailScreenKt1: (LazyItemScope,Composer,Int)->Unit {
    override fun invoke(item: LazyItemScope, composer: Composer, i: Int) {
        // Skipped only when the flags show no change and skipping is allowed.
        if((i and 81) != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                        traceEventStart(917477099, i, -1, "com.leaf.game.edh.ui.mall.ComposableSingletons\$GoodDetailScreenKt.lambda-1.<anonymous> (GoodDetailScreen.kt:119)")
                    }
                    16.vSpacer(composer, 6)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
        } else{
            composer.skipToGroupEnd()
        }
    }
}
