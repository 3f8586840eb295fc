/*
 * Handles a longitude change: pairs appViewModel's current latitude with the new longitude, stores
 * the position in posState, then runs the view model's search there.
 */
package com.leaf.game.edh.ui.address

import androidx.compose.runtime.MutableState
import com.leaf.game.edh.base.appViewModel
import com.leaf.game.edh.other.map.MLatLng

private class AlertAddressChooseMapLongitudeSearch(
    private val viewModel: SamplingPointVm,
    private val posState: MutableState<MLatLng>
) : suspend (Double) -> Unit {
    override suspend fun invoke(it: Double) {
        posState.value = MLatLng(appViewModel.latitude.value, it)
        viewModel.search(posState.value)
    }
}
