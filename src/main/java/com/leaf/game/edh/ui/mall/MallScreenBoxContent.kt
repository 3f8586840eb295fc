/*
 * Builds the mall screen body inside a box: a top card view, a spacer, then either an empty-state
 * view or a product grid, with a service entry drawn on top at the bottom end. The caller owns the
 * product list, the has-more flag, the grid scroll state and the coroutine scope. The view model
 * supplies the load-more option and whether the API has loaded.
 */
package com.leaf.game.edh.ui.mall

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vSpacer
import com.leaf.composelib.ext.vsp
import com.leaf.composelib.view.MyGridFor
import com.leaf.game.edh.config.AppStyle
import com.leaf.game.edh.data.good.GoodListBean
import com.leaf.game.edh.ui.cart.ContentNoDataView
import com.leaf.game.edh.view.ZStack

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * [MallScreen] 的内容
 */
@Composable
fun BoxScope.MallScreenBoxContent(
    mViewModel: MallVm,
    goodList: SnapshotStateList<GoodListBean>,
    lazyState: LazyGridState,
    scope: CoroutineScope,
    goodHasMore: MutableState<Boolean>,
    cartVm: CartVm,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 点击顶部卡片时回到列表顶部
        MallCardTopView(mViewModel, getSelectTabAction(scope, lazyState))
        14.vSpacer()

        // The empty view needs both conditions, so an empty list before the first load still takes
        // the grid branch instead of flashing the no-data view.
        if (goodList.isEmpty() && mViewModel.isApiLoaded()) {
            ContentNoDataView()
        } else {
            // Reading goodHasMore.value here makes the grid recompose when the flag changes, and
            // the item modifier is remembered with the column scope receiver as its key, so it is
            // only rebuilt when that receiver changes.
            MyGridFor(
                goodList,
                2,
                5.0,
                0,
                true,
                goodHasMore.value,
                mViewModel.loadMoreOption(),
                lazyState,
                remember(this) { MallGridItemWeightModifier(this) },
                MallGoodItemContent(goodHasMore, goodList, cartVm),
            )
        }
    }
    // Declared after the Column, so the service entry draws over the grid at the bottom end. The
    // bottom inset adds 65 to the tab bar height so the entry sits above the tab bar.
    ZStack(
        mdf.align(Alignment.BottomEnd)
            .padding(
                end = 27.hsp,
                bottom = (AppStyle.bottomTabHInDp + 65).vsp
            )
        ,
        content = ComposableSingletons.lambda_1
    )

}
