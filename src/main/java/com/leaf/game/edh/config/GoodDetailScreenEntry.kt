/*
 * Public composable entry that shows GoodDetailScreen, handing its GoodDetailInvoke argument over
 * unchanged.
 */
package com.leaf.game.edh.config

import androidx.compose.runtime.Composable
import com.leaf.game.edh.ui.mall.GoodDetailInvoke
import com.leaf.game.edh.ui.mall.GoodDetailScreen

val GoodDetailScreenEntry: @Composable (GoodDetailInvoke) -> Unit = { it: GoodDetailInvoke ->
    GoodDetailScreen(it)
}
