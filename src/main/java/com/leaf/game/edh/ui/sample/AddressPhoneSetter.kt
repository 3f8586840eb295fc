/*
 * Writes the typed phone string into a given AddressBean's phone field, replacing any earlier
 * value.
 */
package com.leaf.game.edh.ui.sample

import com.leaf.game.edh.data.AddressBean

internal class AddressPhoneSetter(
    private val text: String,
) : (AddressBean) -> Unit {
    override fun invoke(bean: AddressBean) {
        bean.phone = text
    }

}
