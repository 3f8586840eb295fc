/*
 * Composes one lazy-list item. It reads the service phone from the view model, and the express
 * number and two addresses from their MutableStates, then passes all four to
 * SampleSendBackCardV2View. Because the values are read inside invoke, the item recomposes when
 * any of these states changes.
 */
package com.leaf.game.edh.ui.sample

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.leaf.game.edh.data.AddressItemBean

/** 服务卡片项：收集各委托项，由 V2 负责最终展示逻辑。 */
internal class ServiceCardItem(
    private val mViewModel: SampleSendBackDetailVm,
    private val expressNoDelegate: MutableState<String>,
    private val addressTargetDelegate: MutableState<AddressItemBean>,
    private val addressMineDelegate: MutableState<AddressItemBean>,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        val explainPhone = mViewModel.servicePhone.value
        val expressNo = expressNoDelegate.value
        val addressTarget = addressTargetDelegate.value
        val addressMine = addressMineDelegate.value
        // The arguments are positional and addressMine comes before addressTarget, so reordering
        // these lines swaps the two addresses on the card.
        SampleSendBackCardV2View(
            explainPhone,
            expressNo,
            addressMine,
            addressTarget,
        )
    }
}
