/*
 * Load-more handler that advances the view model's page and searches again around the current
 * position.
 */
package com.leaf.game.edh.ui.address

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import com.leaf.game.edh.other.map.MLatLng

/**
 * 加载更多
 */
@Stable
internal class LoadMoreAction(
    private val viewModel: SamplingPointVm,
    private val posState: MutableState<MLatLng>,
) : Function0<Unit> {

    @Stable
    override fun invoke() {
        // The page is raised before searching, so pointPage already holds the next page (1 becomes
        // 2) when search runs.
        viewModel.pointPage.value += 1
        viewModel.search(pos = posState.value)
    }
}
