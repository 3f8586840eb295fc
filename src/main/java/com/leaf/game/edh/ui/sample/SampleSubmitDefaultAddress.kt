/*
 * Handles a DetectReturnInfo result. When it carries a default address, AddrVm.item is replaced
 * with a new AddressBean built from its fields, using true.xSwitchInt.sText as the third argument.
 * A null default leaves item unchanged.
 */
package com.leaf.game.edh.ui.sample

import com.leaf.composelib.ext.sText
import com.leaf.game.edh.base.xSwitchInt
import com.leaf.game.edh.data.AddressBean
import com.leaf.game.edh.data.regionText
import com.leaf.game.edh.data.detect.DetectReturnInfo
import com.leaf.game.edh.ui.address.AddrVm

internal class SampleSubmitDefaultAddress(private val addressVm: AddrVm) : (DetectReturnInfo) -> Unit {
    override fun invoke(it: DetectReturnInfo) {
        (it.defaultAddress)?.apply {
            // A null region passes null through as the last argument instead of calling
            // regionText().
            addressVm.item.value = AddressBean(
                addressId, detail, true.xSwitchInt.sText, name, phone, region?.regionText()
            )
        }
    }
}
