/*
 * Renders one page of a banner pager. It maps the virtual page number onto a real image index,
 * loads that image with Coil's AsyncImage at the given aspect ratio, and passes that index to the
 * click callback.
 */
package com.leaf.composelib.view

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import com.leaf.composelib.ext.xNoRippleClickable
import java.lang.Math.floorMod

internal class BannerPage(
    val initialIndex: Int,
    val actualCount: Int,
    val onImagePath: (Int) -> String,
    val ratio: Float,
    val onBannerItemClick: (Int) -> Unit,
    val contentScale: ContentScale,
) : @Composable (PagerScope, Int) -> Unit {
    /**
     * floorMod keeps the index in 0 until actualCount even for pages before initialIndex; with
     * initialIndex 1000 and actualCount 3, page 998 gives floorMod(-2, 3) = 1. actualCount must be
     * nonzero.
     */
    @Composable
    override fun invoke(scope: PagerScope, page: Int) {
        // Map the virtual pager page onto the index of a real banner image
        val imageIndex = floorMod(page - initialIndex, actualCount)
        // The remembered click lambda is rebuilt only when the callback or the index changes.
        AsyncImage(
            modifier = Modifier
                .aspectRatio(ratio)
                .xNoRippleClickable(onClick = remember(onBannerItemClick, imageIndex) {
                    {
                        onBannerItemClick(imageIndex)
                    }
                }),
            model = onImagePath(imageIndex),
            contentScale = contentScale,
            contentDescription = null
        )
    }
}
