/*
 * Keeps the shared composable bodies for the good detail info views: one box-scoped and one
 * column-scoped. Each is wrapped once under a fixed key with tracking off and cast to its explicit
 * Composer form.
 */
package com.leaf.game.edh.ui.mall

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

internal object ComposableSingletons_GoodDetailInfoViewsKt{
    /**
     * Keys stay fixed, since they identify each group.
     */
    internal val lambda_1: (BoxScope, Composer, Int) -> Unit =
        composableLambdaInstance(-963553312, false, ComposableSingletonsGoodDetailInfoViewsKt1) as (BoxScope, Composer, Int) -> Unit
    

    /**
     * Column-scoped body taken from the second object, so its gap and graph are laid out in column
     * order.
     */
    internal val lambda_2: (ColumnScope, Composer, Int) -> Unit =
        composableLambdaInstance(1410089931, false, ComposableSingletonsGoodDetailInfoViewsKt2) as (ColumnScope, Composer, Int) -> Unit
    
}
