/*
 * Wraps each typed name in an AddressNameSetter and hands it to the view model's input.
 */
package com.leaf.game.edh.ui.sample

import com.leaf.game.edh.ui.address.AddrVm

internal class AddressNameInputHandler(
    private val viewModel: AddrVm,
) : (String) -> Unit {
    override fun invoke(text: String) {
        viewModel.input(AddressNameSetter(text))
    }
}
