/*
 * Shows the details of one order. OrderDetailScreen picks an OrderVm, asks it for the order named
 * by invoke and then for its express info, and hands the resulting state to OrderDetailListContent
 * inside a LazyColumn. OrderDetailInfoCardView lays out one order as a white card: goods, status
 * buttons, pay total, order number, status row, a column of OrderInfoItemView rows and a customer
 * service button. Its callbacks are passed straight through to StatusButtonsContent.
 * OrderTransInfoView shows only the first entry of an OrderExpressBean list as a clickable card.
 */
package com.leaf.game.edh.ui.order

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.leaf.composelib.ComposeLibApp
import com.leaf.composelib.ext.hSpacer
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vSpacer
import com.leaf.composelib.ext.vsp
import com.leaf.composelib.ext.xComposeColor
import com.leaf.composelib.ext.xNoRippleClickable
import com.leaf.composelib.ext.xTextEmpty
import com.leaf.composelib.view.MyBlackText
import com.leaf.composelib.view.MyCustomText
import com.leaf.composelib.view.MyImageText
import com.leaf.composelib.view.MyResourceImage
import com.leaf.composelib.view.MyTBlackText
import com.leaf.game.edh.R
import com.leaf.game.edh.config.AppStyle
import com.leaf.game.edh.data.order.OrderDetailBean
import com.leaf.game.edh.data.order.OrderExpressBean
import com.leaf.game.edh.data.order.xStatus
import com.leaf.game.edh.data.ui.OderStatusEn
import com.leaf.game.edh.other.HomeLayout
import com.leaf.game.edh.other.xWhiteCard
import com.leaf.game.edh.ui.mall.OrderVm
import com.leaf.game.edh.view.HStack
import com.leaf.game.edh.view.MyLineH
import com.leaf.game.edh.view.VStack
import com.leaf.game.edh.view.VisibleStack
import com.leaf.game.edh.view.ZStack
import com.leaf.mxbaselib.ext.xsVal

@Composable
fun OrderDetailScreen(
    invoke: OrderDetailInvoke? = null
) {
    // Without an app context (e.g. in previews) the view model is created directly
    val vm = if (ComposeLibApp.context.get() == null) {
        // Reflection needs OrderVm to have a public no-arg constructor.
        OrderVm::class.java.newInstance()
    } else {
        viewModel<OrderVm>()
    }
    val context = LocalContext.current
    val orderId = invoke?.orderId

    // Keyed on invoke, so the fetch runs again only when a different invoke arrives. With a null
    // invoke nothing is requested.
    LaunchedEffect(invoke) {
        invoke?.let { vm.getOrderDetail(it.orderId) }
    }

    // Both holders are read from the view model once, on first composition. Later reads of .value
    // go through these captured holders.
    val order = remember { vm.currentOrder }
    val express = remember { vm.currentExpress }

    // Keyed on the express field of the loaded order, so express info is fetched again whenever
    // that field changes. The id comes from the loaded order, not from invoke.
    LaunchedEffect(order.value.express) {
        vm.getExpressInfo(order.value.orderId)
    }

    HomeLayout(
        title = "订单详情",
    ) {
        // OrderDetailListContent returns the list builder itself, which is passed as content
        // rather than called here.
        LazyColumn(
            mdf.padding(horizontal = 15.hsp),
            content = OrderDetailListContent(express, context, order, vm, orderId)
        )
    }
}

/**订单信息卡片**/
@Composable
fun OrderDetailInfoCardView(
    data: OrderDetailBean,
    status: OderStatusEn = data.xStatus(),
    onDeleteOrder: () -> Unit = {},
    onViewTransInfo: () -> Unit = {},
    onConfirm: () -> Unit = {},
    onCancel: () -> Unit = {},
    onRefundApply: () -> Unit = {},
) {
    VStack(
        mdf
            .fillMaxWidth()
            .xWhiteCard(),
    ) {

        27.vSpacer()

        (data.goods ?: listOf()).let { goods ->
            VisibleStack(goods.isNotEmpty()) {
                // GoodListContent returns a block that is run on this scope's receiver. A null
                // goods list is treated as empty, which hides the section.
                GoodListContent(goods, data)(this)
            }
        }

        15.vSpacer()
        //按钮
        ZStack(mdf.fillMaxWidth().padding(end = 20.hsp)) {
            // StatusButtonsContent returns a block that is run on this box scope, with every
            // action callback passed through unchanged.
            StatusButtonsContent(status, data, onCancel, onDeleteOrder, onViewTransInfo, onConfirm, onRefundApply)(this)
        }

        8.vSpacer()

        // The pay total, label at the start and amount at the end.
        HStack(mdf.fillMaxWidth().height(46.vsp).padding(start = 20.hsp,end = 20.hsp),spaceBetween = true) {
            // PayPriceContent returns a block run on this row.
            PayPriceContent(data)(this)
        }

        5.vSpacer()
        MyLineH(25)

        //订单编号复制
        HStack(mdf.fillMaxWidth().height(46.vsp).padding(start = 20.hsp,end = 15.hsp),spaceBetween = true) {
            // OrderDetailInfoCardRowContent returns a block run on this row.
            OrderDetailInfoCardRowContent(data)(this)
        }

        5.vSpacer()
        MyLineH(25)
        11.vSpacer()

        //支付状态
        HStack(
            mdf.fillMaxWidth().padding(vertical = 6.vsp).padding(start = 20.hsp, end = 25.hsp),
        ) {
            // This row works its status out from data itself, so a status argument passed by the
            // caller has no effect here.
            val orderStatus = data.xStatus()

            // The text comes from data.stateText, which is kept apart from the computed status
            // used for the action label.
            MyImageText(
                data.stateText?.text,
                fontSize = 16.sp,
                leftMargin = 8,
                lineHeightSp = 23)

            // The weighted spacer pushes the action label to the end of the row.
            Spacer(modifier = mdf.weight(1f))

            // Only toPay and toSend get an action label. Every other status leaves the trailing
            // space empty.
            when (orderStatus) {
                OderStatusEn.toPay -> {
                    MyBlackText("去支付",color = Color.Red)
                }
                OderStatusEn.toSend -> {
                    MyBlackText("去发货", color = Color.Red)
                }
                else -> {}
            }
        }

        //支付详细信息
        OrderInfoItemView("交易号", data.transactionId.xsVal)
        OrderInfoItemView("创建时间", data.createTime)
        OrderInfoItemView("付款时间", data.payTime)
        OrderInfoItemView("发货时间", data.deliveryTime)
        // The pay type is shown only when a pay time is present. For example, an unpaid order with
        // an empty payTime gets an empty value here even if payType is set.
        OrderInfoItemView("支付方式", if(data.payTime.xTextEmpty) "" else data.payType?.text)
        OrderInfoItemView("备注", data.remark)

        20.vSpacer()
        // Fixed-size button, 190 by 34, with a primary-color border and rounded corners, its icon
        // and label centered.
        HStack(
            mdf
                .width(190.hsp)
                .height(34.vsp)
                .border(1.hsp, AppStyle.primaryColor, AppStyle.roundR16)
                .xNoRippleClickable {
                },
            isAlignMCenter = true
        ) {
            MyResourceImage(id = R.mipmap.ic_order_cs)
            4.hSpacer()
            MyTBlackText("在线客服")
        }

        26.vSpacer()
    }
}

/**订单信息卡片item**/
@Composable
fun OrderInfoItemView(title:String,value:String?=""){
    Row(
        mdf
            .fillMaxWidth()
            .padding(vertical = 6.vsp)
            .padding(start = 20.hsp, end = 25.hsp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        // The end padding keeps a gap of at least 35 between the title and a long value.
        MyBlackText(title,12,4, alpha  = 0.8f, modifier = mdf.padding(end = 35.hsp))
        // The value is right-aligned and the row aligns to the top, so a value that wraps onto
        // several lines still lines up with the title's first line.
        MyCustomText(value, 12, isAlignRight = true, color = "#FFB4B7B9".xComposeColor)
    }
}

/**订单物流状态**/
@Composable
fun OrderTransInfoView(
    data: OrderExpressBean = OrderExpressBean(),
    onClick: () -> Unit = {}
) {
    // The whole card is the click target for onClick, with no ripple.
    Column(
        mdf
            .fillMaxWidth()
            .xWhiteCard()
            .xNoRippleClickable{ onClick() }
            .padding(top = 17.vsp, bottom = 15.vsp)
            .padding(horizontal = 20.hsp),
    ) {
        HStack {
            MyResourceImage(id = R.mipmap.ic_trans_order)
            14.hSpacer()
            MyBlackText("物流状态", level = 1)
            11.hSpacer()
            // Only the status of the first express entry is shown. A null or empty list gives null
            // text.
            MyBlackText(data.list?.firstOrNull()?.status, level = 1, fontWeight = FontWeight.SemiBold)
            Spacer(modifier = mdf.weight(1f))
            MyResourceImage(R.mipmap.ic_next_gray_i1)
        }

        15.vSpacer()
        Column(
            mdf
                .fillMaxWidth()
                .background("#FFF6F6F6".xComposeColor, AppStyle.roundR12)
                .padding(start = 15.hsp, end = 40.hsp)
                .padding(vertical = 10.vsp),
        ) {
            // Context and time below come from the same first entry as the status above.
            MyBlackText(text = data.list?.firstOrNull()?.context, 12, 1, fontWeight = FontWeight.SemiBold)
            10.vSpacer()
            MyCustomText(data.list?.firstOrNull()?.time, 12, color = "#FF171717".xComposeColor.copy(alpha = 0.5f))
        }
    }
}

@Preview
@Composable
fun OrderDetailScreenPreview() {
    // With no invoke, no order or express request is started.
    OrderDetailScreen()
}
