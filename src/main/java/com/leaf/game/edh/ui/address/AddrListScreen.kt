/*
 * Shows the saved addresses as a card list, with a button below it to add a new address. Each card
 * holds the name, the masked phone, the one-line address, an edit icon and a default-address
 * checkbox. The list is loaded by vm.initData inside XLaunchInit and read from vm.dataList. In
 * choose mode a card tap stores the address in appViewModel.currentAddress and navigates back. The
 * add button and the edit icon both open the addrAdd destination, and AddrAddInvoke tells that
 * screen whether it is creating or editing.
 */
package com.leaf.game.edh.ui.address

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel

import com.leaf.composelib.ComposeLibApp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.xNoRippleClickable
import com.leaf.composelib.ext.hSpacer
import com.leaf.composelib.ext.vSpacer
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.vsp
import com.leaf.composelib.view.MPadding
import com.leaf.composelib.view.MyListWithLoadMore
import com.leaf.composelib.view.MyResourceImage
import com.leaf.composelib.view.MyBlackText
import com.leaf.composelib.view.MyCustomText
import com.leaf.composelib.view.MyWhiteText
import com.leaf.game.edh.R
import com.leaf.game.edh.base.send
import com.leaf.game.edh.base.appViewModel
import com.leaf.game.edh.base.NaviState
import com.leaf.game.edh.base.getXSwitchValue
import com.leaf.game.edh.config.xnRouteGo
import com.leaf.game.edh.config.AppStyle
import com.leaf.game.edh.config.xn_graph
import com.leaf.game.edh.data.AddressItemBean
import com.leaf.game.edh.data.displayAddressText
import com.leaf.game.edh.data.toInputBean
import com.leaf.game.edh.ext.starMixPhone
import com.leaf.game.edh.other.HomeLayout
import com.leaf.game.edh.other.XLaunchInit
import com.leaf.game.edh.view.MyAddressCheckBox
import com.leaf.game.edh.view.xPrimary

@Composable
fun AddrListScreen(invoke: AddrListInvoke? = null) {
    // Without a live context (e.g. in previews) the view model is created directly
    val vm = if (ComposeLibApp.context.get() == null) AddrListVm::class.java.newInstance() else viewModel<AddrListVm>()
    // isChoose is only overwritten when an invoke is passed, so with a null invoke the view model
    // keeps whatever value it already held.
    invoke?.let { vm.isChoose = it.isChoose }

    // The state object is remembered without a key and read through delegation, so a change to the
    // list recomposes the screen.
    val dataList by remember { vm.dataList }
    XLaunchInit { vm.initData() }
    HomeLayout(title = "地址管理") {
        MPadding(onModifier = { weight(1f) }) {
            MyListWithLoadMore<AddressItemBean>(dataList, 15.0, enableLoadMore = false) { bean, _ ->
                AddrItemView(bean, onClick = {
                    if (vm.isChoose) {
                        // The address is stored before the back navigation is sent, so the
                        // previous screen can read it when it returns.
                        appViewModel.currentAddress.value = bean
                        send(NaviState.back)
                    }
                }) {
                    // Only a tick marks the address as default; an untick is ignored, so nothing
                    // here clears a default.
                    if(it) vm.addrDefault(bean.addressId)
                }
            }
        }
        vSpacer(15)
        // The add button passes false and null to AddrAddInvoke, which opens the add screen empty,
        // unlike the edit icon on each card.
        Row(
            mdf.height(45.vsp).fillMaxWidth().padding(horizontal = 30.hsp).xPrimary().xNoRippleClickable { xnRouteGo(xn_graph.dest.addrAdd,
                AddrAddInvoke(false, null)) },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            MyResourceImage(R.mipmap.ic_addr_add) { mdf.size(20.hsp) }
            hSpacer(6)
            MyWhiteText(
                txt = "添加新地址",
                size = 15,
                weight = FontWeight.SemiBold
            )
        }
        vSpacer(41)
    }
}

/**
 * One address card; onClick handles a tap on the whole card and defaultFun receives the checkbox's
 * new checked value.
 */
@Composable
fun AddrItemView(
    bean: AddressItemBean = AddressItemBean(),
    onClick: () -> Unit = {},
    defaultFun: (Boolean) -> Unit = {},
) {
    // Modifier order matters: the first 15 horizontal padding sits outside the clickable and the
    // white rounded background, so it acts as a margin, while the later 20 padding insets the
    // content inside the card.
    Column(mdf.padding(horizontal = 15.hsp).fillMaxWidth().xNoRippleClickable { onClick() }.background(Color.White, AppStyle.roundR16)
        .padding(horizontal = 20.hsp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        vSpacer(19)
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    MyBlackText(
                        txt = bean.name,
                        size = 15,
                        weight = FontWeight.Medium,
                    )
                    hSpacer(4)
                    MyCustomText(
                        txt = bean.phone.starMixPhone,
                        size = 15,
                        weight = FontWeight.Medium,
                        color = AppStyle.gray3Text
                    )
                }
                vSpacer(2)
                MyBlackText(
                    txt = bean.displayAddressText(),
                    size = 13,
                    alpha = 0.7f,
                    singleLine = true
                )
            }
            // The weighted spacer takes the leftover width and pushes the edit icon to the right
            // edge.
            Spacer(mdf.weight(1f))

            MyResourceImage(R.mipmap.ic_addr_edit) {
                mdf.size(28.hsp).xNoRippleClickable {
                    // Editing passes true plus the bean converted by toInputBean, so the add
                    // screen starts from this address.
                    xnRouteGo(xn_graph.dest.addrAdd, AddrAddInvoke(true, bean.toInputBean()))
                }
            }
        }
        vSpacer(8)
        // A hairline divider, 0.5 tall at 10 percent black, separates the address block from the
        // default row.
        Box(modifier = mdf.fillMaxWidth().height(0.5.vsp).background(
            Color.Black.copy(alpha = 0.1f)))
        vSpacer(13)

        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            // The checkbox starts from bean.isDefault through getXSwitchValue and passes every
            // change up through defaultFun.
            MyAddressCheckBox(
                initValue = bean.isDefault.getXSwitchValue(),
                size = 12,
                onCheckedChange = { defaultFun(it) }
            )
            hSpacer(9)
            MyCustomText(
                txt = "当前默认地址",
                size = 12,
                color = AppStyle.gray3Text
            )
        }
        vSpacer(14)
    }
}

/**
 * The preview passes no invoke, and without a live context the screen builds its view model by
 * reflection instead of through viewModel().
 */
@Preview
@Composable
fun PreviewAddrListScreen() = AddrListScreen()
