/*
 * Renders the order's delivery address as a lazy-list item, reading the order from shared state at
 * composition so the item follows changes to that state.
 */
package com.leaf.game.edh.ui.order

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vsp
import com.leaf.game.edh.data.displayAddressText
import com.leaf.game.edh.data.order.OrderDetailBean
import com.leaf.game.edh.ext.starMixPhone
import com.leaf.game.edh.view.ZStack

internal class OrderDetailAddressLazyItemContent(private val dataState: MutableState<OrderDetailBean>) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        val address = dataState.value.address
        ZStack(modifier = mdf.padding(vertical = 12.vsp)) {
            // A null address gives empty name and address text and sets addressEmpty to true. The
            // phone, which may be null, still goes through starMixPhone. The empty view is always
            // turned off here.
            OrderDetailAddressView(userName = address?.name ?: "", phone = address?.phone.starMixPhone, addr = address?.displayAddressText() ?: "", addressEmpty = address == null, isShowEmptyView = false)
        }
    }
}
