/*
 * Builds the order-confirmation screen in Compose. OrderConfirmScreen gets an OrderVm and copies
 * the caller's exchange code, source flag and cart items into it. It clears the app-wide current
 * coupon, then lays out a scrolling body and a fixed bottom bar with pay price, total price and a
 * submit action. OrderDetailAddressView draws an address card that shows either an add-address
 * entry or the name, phone and address. OrderDetailBottomView wraps the price row in a shadowed,
 * padded bar.
 */
package com.leaf.game.edh.ui.order

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel

import com.leaf.composelib.ComposeLibApp
import com.leaf.composelib.ext.hSpacer
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vSpacer
import com.leaf.composelib.ext.vsp
import com.leaf.composelib.ext.xNoRippleClickable
import com.leaf.composelib.ext.xTextEmpty
import com.leaf.composelib.view.MyBlackText
import com.leaf.composelib.view.MyResourceImage
import com.leaf.composelib.view.menuItem
import com.leaf.game.edh.R
import com.leaf.game.edh.config.AppStyle
import com.leaf.game.edh.base.appViewModel
import com.leaf.game.edh.ext.homeTabShadow
import com.leaf.game.edh.ext.xFloatFormat
import com.leaf.game.edh.other.HomeLayout
import com.leaf.game.edh.other.xWhiteCard
import com.leaf.game.edh.ui.mall.OrderVm
import com.leaf.game.edh.view.HStack
import com.leaf.game.edh.view.VisibleStack
import com.leaf.game.edh.view.ZStack

@Composable
fun OrderConfirmScreen(
    invoke: OrderConfirmInvoke? = null
) {
    // Without an app context (e.g. in previews) the view model is created directly
    val vm: OrderVm =
        if (ComposeLibApp.context.get() == null) OrderVm::class.java.newInstance() else viewModel()
    // These writes run on every recomposition, not once, so the vm always holds the latest
    // invoke's exchange code and source flag.
    invoke?.apply {
        vm.setExchangeCode = setExchangeCode
        vm.isFromGood = isFromGood
        // The cart list replaces goodList only when vm.isSetExChange is false; otherwise the
        // existing goodList is kept.
        if (vm.isSetExChange.not()) {
            vm.goodList.clear()
            vm.goodList.addAll(cartList)
        }
    }
    val context = LocalContext.current
    // remember keeps the same checkoutInfo holder across recompositions, and the bottom bar reads
    // its value each time, so the prices follow whatever that holder currently carries.
    val state = remember { vm.checkoutInfo }
    // Keyed on invoke, so the coupon is cleared on first composition and again whenever a
    // different invoke object is passed.
    LaunchedEffect(invoke) {
        appViewModel.currentCoupon.value = null
    }
    // The address holder is captured once and reused for the life of this composition.
    val addr = remember {
        appViewModel.currentAddress
    }
    // The exchange flag is true only when the caller passed a non-empty exchange code. Each price
    // is formatted with 2 decimals and then parsed back with toFloat.
    HomeLayout(
        title = "订单详情",
        bottomView = {
            OrderDetailBottomView(
                invoke?.setExchangeCode.xTextEmpty.not(),
                price = state.value?.orderPayPrice.xFloatFormat(2).toFloat(),
                priceOrigin = state.value?.orderTotalPrice.xFloatFormat(2).toFloat(),
                onSubmit = SubmitOrderAction(vm, context),
            )
        },
        content = {
            LazyColumn(modifier = mdf.padding(horizontal = 15.hsp)) {
                // LazyColumnContent returns a builder that is applied to this LazyColumn's list
                // scope.
                LazyColumnContent(addr, invoke, vm)(this)
            }
        },
    )
}

@Composable
fun OrderDetailAddressView(
    userName: String = "",
    phone: String = "",
    addr: String = "",
    addressEmpty: Boolean = false,
    isShowEmptyView: Boolean = true,
    onClick: () -> Unit = {}
) {
    HStack(
        modifier = mdf
            .fillMaxWidth()
            .xWhiteCard()
            .height(70.vsp)
            .xNoRippleClickable { onClick() },
    ) {
        // With addressEmpty true and isShowEmptyView false, neither branch draws anything, but the
        // card stays 70 tall and clickable.
        if (addressEmpty && isShowEmptyView) {
            menuItem(
                "添加收货地址",
                textColor = AppStyle.black_0d7,
                fontWeight = FontWeight.SemiBold,
                fontSize = 15,
                iconResId = R.mipmap.ic_order_detail_addr_add,
                iconSize = 24,
                paddingTop = 0,
                paddingEnd = 0,
                paddingStart = 20,
                onclick = onClick,
            )
        }
        if (!addressEmpty) {
            // The filled layout uses a 17 spacer, the icon, a 12 spacer, a weighted text column
            // and an optional arrow, then a trailing 20 spacer.
            17.hSpacer()
            MyResourceImage(R.mipmap.ic_addr_p1) { this }
            12.hSpacer()
            Column(
                mdf
                    .weight(1f)
                    .padding(0.hsp, 0.vsp, 10.hsp, 0.vsp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                HStack {
                    OrderDetailAddressNameRow(userName, phone)(this)
                }
                5.vSpacer()
                MyBlackText(
                    addr,
                    fontSize = 13,
                    alpha = 0.8f,
                    singleLine = true
                )
            }
            // The right arrow appears only when isShowEmptyView is true.
            VisibleStack(isShowEmptyView) {
                Image(
                    painterResource(id = R.mipmap.ic_addr_right),
                    contentDescription = null
                )
            }
            20.hSpacer()
        }
    }

}


@Composable
fun OrderDetailBottomView(
    isSetExchange: Boolean = false,
    price: Number = 209,
    priceOrigin: Number = 399,
    onSubmit: () -> Unit = {},
) {
    ZStack {
        // Modifier order matters here. The shadow covers the whole bar. The 23 bottom padding sits
        // outside the 60 height, so the bar is 83 tall in total. The 24 and 20 side padding
        // applies inside that 60.
        HStack(
            mdf
                .fillMaxWidth()
                .homeTabShadow()
                .padding(0.hsp, 0.vsp, 0.hsp, 23.vsp)
                .height(60.vsp)
                .padding(24.hsp, 0.vsp, 20.hsp, 0.vsp),
        ) {
            OrderDetailBottomViewRow(
                price, priceOrigin,
                isSetExchange = isSetExchange,
                onSubmit = onSubmit
            )(this)
        }
    }

}

@Preview
@Composable
fun OrderConfirmScreenPreview() {
    // With invoke null, no vm fields are set and the exchange flag is false.
    OrderConfirmScreen()
}
