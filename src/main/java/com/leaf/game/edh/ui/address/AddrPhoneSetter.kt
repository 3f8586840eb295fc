/*
 * Edit applied to an AddressBean that overwrites its phone with the captured text, with no checks
 * here.
 */
package com.leaf.game.edh.ui.address

import com.leaf.game.edh.data.AddressBean

class AddrPhoneSetter(
    private val phone: String
) : (AddressBean) -> Unit {
    override fun invoke(input: AddressBean) {
        input.phone = phone
    }

}
