/*
 * Turns a switch's Boolean into an AddressBean edit that sets isDefault from it.
 */
package com.leaf.game.edh.ui.address

import com.leaf.composelib.ext.sText
import com.leaf.game.edh.base.xSwitchInt
import com.leaf.game.edh.data.AddressBean

internal fun defaultSwitchAction(it: Boolean): AddressBean.() -> Unit =
    { isDefault = it.xSwitchInt.sText }
