package com.leaf.game.edh.ui.mall

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.leaf.composelib.ext.vSpacer

/**
 * Fixed lazy-list item that only adds a vertical gap; one shared instance avoids building a new
 * lambda on every composition.
 */
internal object ComposableSingletonsArticleDetailScreenKt1: (LazyItemScope,Composer,Int)->Unit {
    override fun invoke(item: LazyItemScope, composer: Composer, i: Int) {
        // Skipped only when the flags show no change and the composer allows skipping;
        // skipToGroupEnd then keeps the earlier output.
        if((i and 81) != 16 || !composer.skipping){
            if(isTraceInProgress()){
                traceEventStart(-988011104, i, -1, "com.leaf.game.edh.ui.mall.ComposableSingletons\$ArticleDetailScreenKt.lambda-1.<anonymous> (ArticleDetailScreen.kt:92)")
            }
            13.vSpacer(composer, 6)
            if (isTraceInProgress()) {
                        traceEventEnd()
                    }
        } else{
            composer.skipToGroupEnd()
        }
    }
}
