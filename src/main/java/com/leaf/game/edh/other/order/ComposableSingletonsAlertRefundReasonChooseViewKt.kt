/*
 * Holds one shared lambda that renders AlertRefundReasonChooseView. It is typed as a Function2
 * that takes the Composer and an Int of change flags.
 */
package com.leaf.game.edh.other.order

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Cached composable lambda for the AlertRefundReasonChooseView preview.
@Suppress("ClassName", "PropertyName", "PrivatePropertyName", "UNCHECKED_CAST")
object ComposableSingletons_AlertRefundReasonChooseViewKt {
    internal val `lambda-1`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            -2121183701,
            false,
            @Composable
            fun() {
                // No arguments are passed, so the view's defaults apply.
                AlertRefundReasonChooseView()
            }
        ) as Function2<Composer, Int, Unit>
}
