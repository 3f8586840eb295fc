/*
 * Holds one shared instance per composable body on the article detail screen: two lazy-list item
 * bodies and one two-argument body. Each is wrapped once by composableLambdaInstance with a fixed
 * key and tracking off. It is then cast to a function type that takes the Composer and a
 * changed-flags Int explicitly.
 */
package com.leaf.game.edh.ui.mall

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

internal object `ComposableSingletons$ArticleDetailScreenKt`{
    /**
     * Each key stays fixed, since it identifies the group of its body object.
     */
    internal val lambda_1: (LazyItemScope, Composer, Int) -> Unit =
        composableLambdaInstance(-988011104, false, ComposableSingletonsArticleDetailScreenKt1) as (LazyItemScope, Composer, Int) -> Unit
    

    internal val lambda_2: (LazyItemScope, Composer, Int) -> Unit =
        composableLambdaInstance(1956546082, false, ComposableSingletonsArticleDetailScreenKt2) as (LazyItemScope, Composer, Int) -> Unit
    

    /**
     * Two-argument body that takes a text and an index, plus the Composer and the changed flags.
     */
    internal val lambda_3: (String, Int, Composer, Int) -> Unit =
        composableLambdaInstance(809851083, false, ComposableSingletonsArticleDetailScreenKt3) as (String, Int, Composer, Int) -> Unit
    
}
