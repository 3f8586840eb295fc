/*
 * Reusable composable lambdas for home list items. One shows an ImgBean's file path through
 * MyGlideImage, cropped with radius 6 and sized by the shared image modifier. The other renders
 * HomeItemView as column content.
 */
package com.leaf.game.edh.ui.home

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.layout.ContentScale
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.view.MyGlideImage
import com.leaf.game.edh.data.other.ImgBean

object HomeItemViewComposables {
    // 4:3 image with a small horizontal inset; ignores the incoming modifier
    private val imageModifier: @Composable (Modifier) -> Modifier = {
        mdf.padding(horizontal = 3.hsp)
            .fillMaxWidth()
            .aspectRatio(1 + 1 / 3f)
    }

    /**
     * The Int parameter is unused, so each image depends only on bean.filePath. Crop scaling fills
     * the fixed 4:3 box whatever the source image's proportions.
     */
    internal val lambda_1: @Composable (ImgBean, Int) -> Unit =
        { bean: ImgBean, _: Int ->
            MyGlideImage(
                bean.filePath,
                contentScale = ContentScale.Crop,
                radius = 6,
                modifier = imageModifier
            )
        }


    /**
     * Calls HomeItemView and does not use the ColumnScope receiver.
     */
    internal val lambda_2: @Composable() (ColumnScope.() -> Unit) =
        { HomeItemView() }
}
