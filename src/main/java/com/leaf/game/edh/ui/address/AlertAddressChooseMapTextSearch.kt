/*
 * Handles a text search by running the view model's search at the position currently in posState,
 * leaving that position unchanged.
 */
package com.leaf.game.edh.ui.address

import androidx.compose.runtime.MutableState
import com.leaf.game.edh.other.map.MLatLng

private class AlertAddressChooseMapTextSearch(
    private val viewModel: SamplingPointVm,
    private val posState: MutableState<MLatLng>
) : suspend (String) -> Unit {
    override suspend fun invoke(it: String) {
        viewModel.search(posState.value)
    }
}
