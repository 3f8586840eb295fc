/*
 * Text-change callback that wraps the new phone text in an AddrPhoneSetter for vm.input.
 */
package com.leaf.game.edh.ui.address

class AddrPhoneChanged(
    private val vm: AddrVm
) : (String) -> Unit {

    override fun invoke(text: String) {
        vm.input(AddrPhoneSetter(text))
    }

}
