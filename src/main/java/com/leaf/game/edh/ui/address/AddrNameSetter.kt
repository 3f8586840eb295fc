/*
 * Edit applied to an AddressBean that overwrites its name with the captured text.
 */
package com.leaf.game.edh.ui.address

import com.leaf.game.edh.data.AddressBean

class AddrNameSetter(
    private val name: String
) : (AddressBean) -> Unit {
    override fun invoke(input: AddressBean) {
        input.name = name
    }

}
