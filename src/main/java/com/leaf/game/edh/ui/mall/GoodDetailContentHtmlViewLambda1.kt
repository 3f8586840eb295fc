/*
 * Modifier transform that returns its input unchanged.
 */
package com.leaf.game.edh.ui.mall

import androidx.compose.ui.Modifier

internal object GoodDetailContentHtmlViewLambda1 : (Modifier) -> Modifier {
    override fun invoke(mdf: Modifier): Modifier {
        return mdf
    }

}
