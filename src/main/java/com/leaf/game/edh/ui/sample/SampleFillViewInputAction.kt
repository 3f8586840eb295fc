/*
 * Passes each text change to AddrVm.input as a SampleFillViewSetDetail that writes the typed
 * string into an AddressBean's detail.
 */
package com.leaf.game.edh.ui.sample

import com.leaf.game.edh.ui.address.AddrVm

internal class SampleFillViewInputAction(private val viewModel: AddrVm) : (String) -> Unit {
    override fun invoke(it: String) {
        viewModel.input(com.leaf.game.edh.ui.sample.SampleFillViewSetDetail(it))
    }
}
