/*
 * Holds composable lambdas for the chooser: lambda_1 draws a grid item as its title text.
 */
package com.leaf.game.edh.other.chooser

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import com.leaf.composelib.ext.mdf
import com.leaf.game.edh.base.UIChooseItem
import com.leaf.game.edh.view.ZStack

// Grid item content: the item's title in a full-width stack
internal val lambda_1: @Composable (UIChooseItem, Int) -> Unit = { it, _ ->
    ZStack(mdf.fillMaxWidth()) {
        SimpleTextItemView(it.title)
    }
}

/**
 * Takes no arguments and only shows AlertGoodDetailSimpleGridView.
 */
internal val lambda_2: @Composable () -> Unit = {
    AlertGoodDetailSimpleGridView()
}
