/*
 * Builds a 24.hsp size modifier inside its own replaceable group and wraps the work in trace
 * events while tracing runs. The steps follow a fixed order: start the group, start the trace if
 * tracing, build the modifier, end the trace if tracing, end the group, then return. The let block
 * keeps the closing steps after the value exists.
 */
package com.leaf.game.edh.ui.mall

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf

internal object ComposableSingletonsGoodDetailScreenKt41: (Modifier,Composer,Int)->Modifier {
    override fun invoke(modifier: Modifier, composer: Composer, i: Int): Modifier {
        composer.startReplaceableGroup(-1482931813)
        if (isTraceInProgress()) {
            // Passes i as the first changed value and -1 as the second, with a label naming the
            // source lambda.
            traceEventStart(-1482931813, i, -1, "com.leaf.game.edh.ui.mall.ComposableSingletons\$GoodDetailScreenKt.lambda-4.<anonymous>.<anonymous> (GoodDetailScreen.kt:306)")
            }
        return mdf.size(24.hsp).let {    if (isTraceInProgress()) {
            traceEventEnd()
            }
            // Closes the group opened above under the same key. Skipping this call would leave the
            // Composer's group stack unbalanced.
            composer.endReplaceableGroup()
            it
    }
    }
}
