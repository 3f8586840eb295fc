/*
 * Draws one people tab item inside a box: the item's icon resource fills the box, and when the
 * item has a url, a network image is loaded over it with crop scaling.
 */
package com.leaf.game.edh.ui.report

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import com.leaf.composelib.ext.xTextEmpty
import com.leaf.composelib.view.MyGlideImage
import com.leaf.composelib.view.MyResourceImage
import com.leaf.game.edh.base.UIChooseItem
import com.leaf.game.edh.config.AppStyle

internal class ReportPeopleTabItemViewContent(
    private val item: UIChooseItem
) : (@Composable (BoxScope) -> Unit) {
    @Composable
    override fun invoke(box: BoxScope) {
        item.title.contains("添加")
        // Titles containing "添加" get a transparent background. Every other title gets white.
        val tint = if (item.title.contains("添加")) {
            Color.Transparent
        } else {
            AppStyle.white
        }
        MyResourceImage(
            resId = item.icon,
            modifier = ReportPeopleTabItemViewFillSize,
            bgColor = tint
        )
        // Skipped when xTextEmpty reports the url as empty; otherwise the network image is emitted
        // after the resource image, so within the Box it is stacked above the icon and covers it.
        if (!item.url.xTextEmpty) {
            MyGlideImage(
                url = item.url,
                contentScale = ContentScale.Crop,
                modifier = ReportPeopleTabItemViewFillSizeSecond,
                bgColor = AppStyle.white
            )
        }
    }
}
