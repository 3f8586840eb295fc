/*
 * Handles a latitude change: builds a position from the new latitude and appViewModel's current
 * longitude, stores it in posState, then searches at that position.
 */
package com.leaf.game.edh.ui.address

import androidx.compose.runtime.MutableState
import com.leaf.game.edh.base.appViewModel
import com.leaf.game.edh.other.map.MLatLng

private class AlertAddressChooseMapLatitudeSearch(
    private val viewModel: SamplingPointVm,
    private val posState: MutableState<MLatLng>
) : suspend (Double) -> Unit {
    override suspend fun invoke(it: Double) {
        posState.value = MLatLng(it, appViewModel.longitude.value)
        viewModel.search(posState.value)
    }
}
