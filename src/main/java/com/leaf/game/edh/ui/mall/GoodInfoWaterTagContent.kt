/*
 * Box content that shows a good's gather tag in GoodWaterTagView, packing gather as the title text
 * and gatherImg as url into a UIChooseItem; the scope is ignored.
 */
package com.leaf.game.edh.ui.mall

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.leaf.composelib.ext.sText
import com.leaf.game.edh.base.UIChooseItem
import com.leaf.game.edh.data.good.GoodDetailBean

internal class GoodInfoWaterTagContent(private val data: GoodDetailBean) :
    @Composable (BoxScope) -> Unit {
    @Composable
    override fun invoke(scope: BoxScope) {
        GoodWaterTagView(UIChooseItem(title = data.gather.sText, url = data.gatherImg))
    }
}
