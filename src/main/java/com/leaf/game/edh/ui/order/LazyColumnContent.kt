/*
 * Fills the order confirmation list by adding a fixed sequence of items to a LazyListScope:
 * spacers, the address card, order info and a payment method chooser. The address card reads
 * addressState each time it composes, so updating that state refreshes the name, phone and address
 * shown. The xTextEmpty check on invoke's setExchangeCode decides which items show, and the chosen
 * payment method is written into viewModel.payMethod.
 */
package com.leaf.game.edh.ui.order

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.leaf.composelib.ext.xTextEmpty
import com.leaf.game.edh.config.xnRouteGo
import com.leaf.game.edh.config.xn_graph
import com.leaf.game.edh.data.AddressItemBean
import com.leaf.game.edh.data.displayAddressText
import com.leaf.game.edh.ext.starMixPhone
import com.leaf.game.edh.ui.address.AddrListInvoke
import com.leaf.game.edh.ui.mall.OrderVm
import com.leaf.game.edh.view.VisibleStack

internal class LazyColumnContent(
    private val addressState: MutableState<AddressItemBean?>,
    private val invoke: OrderConfirmInvoke?,
    private val viewModel: OrderVm,
) : (LazyListScope) -> Unit {
    override fun invoke(list: LazyListScope) {
        list.item {
            Spacer(modifier = Modifier.height(12.dp))
        }
        list.item {
            // A null address gives empty strings and sets addressEmpty; a tap routes to the
            // address list with AddrListInvoke(true).
            OrderDetailAddressView(
                userName = addressState.value?.name ?: "",
                phone = addressState.value?.phone.starMixPhone,
                addr = addressState.value?.displayAddressText() ?: "",
                addressEmpty = addressState.value == null
            ) {
                // 列表页面
                xnRouteGo(xn_graph.dest.addrList, AddrListInvoke(true))
            }
        }
        list.item {
            Spacer(modifier = Modifier.height(12.dp))
        }
        list.item {
            // Gets the negation of the check the payment items below use, so the two always get
            // opposite flags for the same code.
            OrderDetailInfoView(!invoke?.setExchangeCode.xTextEmpty, viewModel)
        }
        list.item {
            VisibleStack(
                visible = invoke?.setExchangeCode.xTextEmpty
            ) {
                Spacer(modifier = Modifier.height(12.dp))
            }
        }
        list.item {
            // A null invoke makes setExchangeCode null, and xTextEmpty is then applied to that
            // null value.
            VisibleStack(visible = invoke?.setExchangeCode.xTextEmpty) {
                // 选择支付方式
                PayMethodChooseView {
                    viewModel.payMethod.value = it
                }
            }
        }
        list.item {
            Spacer(modifier = Modifier.height(12.dp))
        }
    }
}
