/*
 * Makes the banner full width with height taken from the shared ratio, for example width 360 and
 * ratio 2.0 give height 180. It starts from mdf and drops the passed modifier.
 */
package com.leaf.game.edh.ui.home

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.Modifier

import com.leaf.composelib.ext.mdf

internal class HomeScreenBannerModifier(
    private val bannerRatio: MutableFloatState,
) : (Modifier) -> Modifier {
    override fun invoke(p1: Modifier): Modifier {
        return  mdf
                .fillMaxWidth()
                .aspectRatio(bannerRatio.value)
    }
}
