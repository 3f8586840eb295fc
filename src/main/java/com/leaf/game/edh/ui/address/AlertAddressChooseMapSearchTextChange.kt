/*
 * Writes each edited search string straight into the view model's searchText state.
 */
package com.leaf.game.edh.ui.address

internal class AlertAddressChooseMapSearchTextChange(
    private val viewModel: SamplingPointVm,
) : (String) -> Unit {
    override fun invoke(it: String) {
        viewModel.searchText.value = it
    }
}
