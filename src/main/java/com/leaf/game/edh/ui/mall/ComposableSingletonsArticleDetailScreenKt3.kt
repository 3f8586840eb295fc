package com.leaf.game.edh.ui.mall

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.graphics.Color
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vsp
import com.leaf.composelib.view.MyBlackText
import com.leaf.game.edh.view.ZStack

/**
 * Item renderer that draws the given text in a grey rounded pill, 38 high with 15 of horizontal
 * padding.
 */
internal object ComposableSingletonsArticleDetailScreenKt3: (String,Int,Composer,Int)->Unit {
    override fun invoke(text: String, index: Int, composer: Composer, changed: Int) {
        var dirty = changed
        // Mark whether the text argument changed since the last composition
        if ((dirty and 14) == 0) dirty = dirty or (if (composer.changed(text)) 4 else 2)
        // Redraws unless the flags mark the text as unchanged and the composer allows skipping;
        // any other state rebuilds the pill.
        if(((dirty and 651) != 130) || !composer.skipping){
            if (isTraceInProgress()) traceEventStart(809851083, dirty, -1, "com.leaf.game.edh.ui.mall.ComposableSingletons\$ArticleDetailScreenKt.lambda-3.<anonymous> (ArticleDetailScreen.kt:229)")
                    mdf.background(Color(0xFFF6F6F6), RoundedCornerShape(20.hsp)).padding(horizontal = 15.hsp).height(38.vsp).let {
                        ZStack(it, true,
                            composableLambda(composer, -714187425, true) {
                                    zStack: BoxScope, innerComposer: Composer, i: Int ->
                                    if ((i and 81) != 16 || !innerComposer.skipping) {
                                        if (isTraceInProgress()) {
                                            traceEventStart(-714187425, i, -1, "com.leaf.game.edh.ui.mall.ComposableSingletons\$ArticleDetailScreenKt.lambda-3.<anonymous>.<anonymous> (ArticleDetailScreen.kt:239)")
                                        }
                                        // Only the text's changed bits from dirty are passed on,
                                        // so MyBlackText can skip when the text is unchanged.
                                        MyBlackText(text, 13, 0, false, 0, false, false, null, 0.6f, false, null, innerComposer, (dirty and 14) or 0x6000030, 0, 1788)
                                        if (isTraceInProgress()) {
                                            traceEventEnd()
                                        }
                                    } else {
                                        innerComposer.skipToGroupEnd()
                                    }
                                } as (BoxScope, Composer, Int) -> Unit
                            , composer, 432, 0
                        )
                    }
            if (isTraceInProgress()) {
                        traceEventEnd()
                    }
        } else{
            composer.skipToGroupEnd()
        }
    }
}
