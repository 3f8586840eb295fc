/*
 * Order payment screen that loads one order through OrderVm and lets the user pay for it. The
 * invoke argument supplies the order id, vm.currentOrder holds the loaded order, and both the list
 * content and the bottom price bar read from it. The list shows the recipient address, an order
 * info card with a cancel action, and a payment method picker that writes the choice into
 * vm.payMethod. Pressing pay calls vm.pay, whose result is handed to Alipay or to WeChat Pay
 * depending on its type.
 */
package com.leaf.game.edh.ui.order

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel
import com.leaf.composelib.ComposeLibApp
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.sText
import com.leaf.composelib.ext.vsp
import com.leaf.composelib.view.MyCustomText
import com.leaf.composelib.view.btnMain
import com.leaf.game.edh.api.gson
import com.leaf.game.edh.base.NaviState
import com.leaf.game.edh.base.send
import com.leaf.game.edh.config.AppStyle
import com.leaf.game.edh.data.displayAddressText
import com.leaf.game.edh.data.order.isAlipay
import com.leaf.game.edh.data.order.isWechat
import com.leaf.game.edh.ext.homeTabShadow
import com.leaf.game.edh.ext.starMixPhone
import com.leaf.game.edh.ext.xFloatFormat
import com.leaf.game.edh.lib.pay.wx.wxPay
import com.leaf.game.edh.lib.xAlipayCall
import com.leaf.game.edh.other.HomeLayout
import com.leaf.game.edh.ui.mall.OrderVm
import com.leaf.game.edh.view.HStack
import com.leaf.game.edh.view.VisibleStack
import com.leaf.game.edh.view.ZStack
import com.leaf.game.edh.view.xPrimary
import com.leaf.mxbaselib.ext.unWrapActivity

@Composable
fun OrderPayScreen(invoke: OrderPayInvoke? = null) {

    //  参数
    //  参数
    val context = LocalContext.current
    //  参数
    //  参数

    //  页面vm
    //  页面vm
    //  无应用上下文时直接实例化
    val vm: OrderVm = if (ComposeLibApp.context.get() == null) {
        // Without an app context, a plain instance is built by reflection outside any ViewModel
        // store, so OrderVm needs a public no-argument constructor.
        OrderVm::class.java.newInstance()
    } else {
        // viewModel() scopes the instance to the nearest ViewModelStoreOwner, so it survives
        // recomposition.
        viewModel()
    }
    //  页面vm
    //  页面vm

    //  处理参数
    //  处理参数
    LaunchedEffect(invoke) {
        // Keyed on invoke, so the detail is fetched again only when invoke changes; a null invoke,
        // as in the preview, loads nothing and leaves currentOrder at its initial value.
        if (invoke != null) {
            vm.getOrderDetail(invoke.orderId)
        }
    }
    //  处理参数
    //  处理参数

    //  收集状态
    //  收集状态
    val state = remember { vm.currentOrder }
    //  收集状态
    //  收集状态

    //  页面
    //  页面
    HomeLayout(
        title = "订单详情",
        bottomView = {
            VisibleStack(visible = true) {
                // payPrice goes through xFloatFormat(2) and toFloat here, and OrderPayBottomView
                // formats it again for display.
                OrderPayBottomView(price = state.value.payPrice.xFloatFormat(2).toFloat()) {
                    // A null result does nothing; the Alipay and WeChat checks are separate ifs,
                    // not an else chain.
                    vm.pay { result ->
                        if (result != null) {
                            //  支付宝
                            //  支付宝
                            if (result.isAlipay()) {
                                // If unWrapActivity finds no activity, the safe call skips Alipay
                                // entirely; the callback pops the screen with NaviState.back.
                                context.unWrapActivity()?.xAlipayCall(result.payment?.body.sText) {
                                    NaviState.back.send()
                                }
                            }
                            //  支付宝
                            //  支付宝


                            //  微信
                            //  微信
                            if (result.isWechat()) {
                                // The whole payment object is serialized to JSON for wxPay; unlike
                                // the Alipay branch, nothing here navigates back.
                                val json = gson.toJson(result.payment)
                                context.wxPay(json)
                            }
                            //  微信
                            //  微信
                        }


                    }

                }
            }
        },
    ) {

        //  内容
        //  内容
        LazyColumn(
            modifier = mdf.padding(horizontal = 15.hsp)
        ) {

            item {
                BigHeader(value = "收件人信息")
            }

            item {
                // A null address yields empty name and address text and sets addressEmpty to true.
                val address = state.value.address
                ZStack(mdf.padding(vertical = 12.vsp)) {
                    OrderDetailAddressView(
                        userName = address?.name.orEmpty(),
                        phone = address?.phone.starMixPhone,
                        addr = address?.displayAddressText().orEmpty(),
                        addressEmpty = address == null,
                        isShowEmptyView = false,
                    )
                }
            }

            item {
                OrderDetailInfoCardView(
                    data = state.value,
                    onCancel = {
                        vm.cancelOrder(state.value.orderId) {
                            NaviState.back.send()
                        }
                    },
                )
            }

            item {
                BigHeader(value = "支付方式")
            }

            item {
                PayMethodChooseView {
                    // The picked method is written straight into vm.payMethod; this screen never
                    // reads it back.
                    vm.payMethod.value = it
                }
            }

            item {
                Spacer(mdf.height(18.vsp))
            }
        }
    }
}

/**
 * Bottom bar showing the price on the left and the pay button on the right. A null price is turned
 * into the text "null" by the string template before xFloatFormat(2) is applied.
 */
@Composable
fun OrderPayBottomView(
    price: Number? = 209,
    priceOrigin: Number? = 0,
    onSubmit: () -> Unit = {},
) {
    ZStack {
        HStack(
            modifier = mdf.fillMaxWidth().homeTabShadow()
                .padding(bottom = 23.vsp)
                .height(60.vsp)
                .padding(start = 24.hsp, end = 20.hsp),
        ) {

            MyCustomText(
                text = "¥" + "$price".xFloatFormat(2),
                fontSize = 16,
                fontWeight = FontWeight.Bold,
                color = AppStyle.primaryColor
            )

            // The weighted spacer takes the free width, pushing the button to the trailing edge.
            Spacer(mdf.weight(1F))

            btnMain(
                title = "立即支付",
                width = 178,
                height = 40,
                fontWeight = FontWeight.SemiBold,
                modifier = { it.xPrimary() },
            ) {
                onSubmit()
            }
        }
    }
}

/**
 * The preview passes no invoke, so no order is loaded.
 */
@Composable
@Preview
fun OrderPayScreenPreview() {
    OrderPayScreen()
}
