/*
 * Holds a string and, when invoked, writes it into the given AddressBean's detail field.
 */
package com.leaf.game.edh.ui.sample

import com.leaf.game.edh.data.AddressBean

internal class SampleFillViewSetDetail(private val detail: String) : (AddressBean) -> Unit {
    override fun invoke(address: AddressBean) {
        address.detail = detail
    }
}
