/*
 * Writes each typed transfer way directly into the view model's transferWay state.
 */
package com.leaf.game.edh.ui.sample

import com.leaf.game.edh.ui.address.AddrVm

internal class TransferWayInputHandler(
    private val viewModel: AddrVm,
) : (String) -> Unit {
    override fun invoke(text: String) {
        viewModel.transferWay.value = text
    }
}
