/*
 * Shows a grid dialog section of who should be tested. Each entry in bodys becomes a UIChooseItem
 * from its sText, and the caller's callback is passed through.
 */
package com.leaf.game.edh.ui.mall

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

import com.leaf.composelib.ext.sText
import com.leaf.game.edh.base.UIChooseItem
import com.leaf.game.edh.data.good.GoodDetailBean
import com.leaf.game.edh.other.chooser.AlertGoodDetailSimpleGridView

internal class GoodIllCheckViewLambda141(val data: GoodDetailBean) {
    @Composable
    fun invoke(scope: BoxScope, it: () -> Unit) {
        // 谁应该测
        AlertGoodDetailSimpleGridView(
            "谁应该测",
            data.bodys?.map { body -> UIChooseItem(body.sText) } ?: emptyList(),
            it
        )
    }


}
