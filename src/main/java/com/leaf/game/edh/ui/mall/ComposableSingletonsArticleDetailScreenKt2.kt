package com.leaf.game.edh.ui.mall

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.leaf.composelib.ext.vSpacer

/**
 * Spacer item like the other one, with a gap of 20; its trace key must match the key registered
 * for lambda_2.
 */
internal object ComposableSingletonsArticleDetailScreenKt2: (LazyItemScope,Composer,Int)->Unit {
    override fun invoke(item: LazyItemScope, composer: Composer, i: Int) {
        // Runs unless nothing changed and skipping is allowed; otherwise skipToGroupEnd keeps the
        // previous gap.
        if((i and 81) != 16 || !composer.skipping){
            if(isTraceInProgress()){
                traceEventStart(1956546082, i, -1, "com.leaf.game.edh.ui.mall.ComposableSingletons\$ArticleDetailScreenKt.lambda-2.<anonymous> (ArticleDetailScreen.kt:119)")
            }
            20.vSpacer(composer, 6)
            if (isTraceInProgress()) {
                        traceEventEnd()
                    }
        } else{
            composer.skipToGroupEnd()
        }
    }
}
