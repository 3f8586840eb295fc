/*
 * Shows a grid dialog section of the good's related symptoms. Each symptom's sText becomes a
 * UIChooseItem, and the caller's callback is passed through.
 */
package com.leaf.game.edh.ui.mall

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

import com.leaf.composelib.ext.sText
import com.leaf.game.edh.base.UIChooseItem
import com.leaf.game.edh.data.good.GoodDetailBean
import com.leaf.game.edh.other.chooser.AlertGoodDetailSimpleGridView

internal class GoodIllCheckViewLambda121(val data: GoodDetailBean) {
    @Composable
    fun invoke(scope: BoxScope, it: () -> Unit) {
        // 相关症状
        AlertGoodDetailSimpleGridView(
            "相关症状",
            data.symptoms?.map { symptom -> UIChooseItem(symptom.sText) } ?: emptyList(),
            it
        )
    }
}
