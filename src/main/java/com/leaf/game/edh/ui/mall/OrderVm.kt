/*
 * Runs the mall's checkout, order actions and refund flows, holding their data as Compose state
 * that screens read and write. Checkout and submit each pick between a single-good path and a cart
 * path by isFromGood; both read the selected address and coupon from appViewModel and the ids from
 * goodList. Checkout stores the server's checkoutInfo and may replace the current address. Order
 * actions take an order id and report through callbacks, while refund, pay and test delivery read
 * currentOrder, so currentOrder must already hold the intended order, as getOrderDetail sets it.
 */
package com.leaf.game.edh.ui.mall

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import com.leaf.composelib.ext.sText
import com.leaf.composelib.ext.xTextEmpty
import com.leaf.game.edh.api.FakeApi
import com.leaf.game.edh.api.gson
import com.leaf.game.edh.api.orderService
import com.leaf.game.edh.base.BaseVm
import com.leaf.game.edh.base.NaviState
import com.leaf.game.edh.base.UIChooseItem
import com.leaf.game.edh.base.appViewModel
import com.leaf.game.edh.base.send
import com.leaf.game.edh.data.AddressItemBean
import com.leaf.game.edh.data.order.CartBean
import com.leaf.game.edh.data.order.OrderCheckoutInfo
import com.leaf.game.edh.data.order.OrderDetailBean
import com.leaf.game.edh.data.order.OrderExpressBean
import com.leaf.game.edh.data.order.OrderPayRes
import com.leaf.game.edh.data.req.ReqFakeDelivery
import com.leaf.game.edh.data.req.ReqOrderFromCart
import com.leaf.game.edh.data.req.ReqOrderFromGood
import com.leaf.game.edh.data.req.ReqOrderOp
import com.leaf.game.edh.data.req.ReqPayOrder
import com.leaf.game.edh.data.req.ReqRefundReason
import com.leaf.game.edh.data.ui.PayMethodTypeEn
import com.leaf.game.edh.data.ui.SetPayMethodEn
import com.leaf.game.edh.ext.toMap
import com.leaf.game.edh.ext.xJsonReqMap
import com.leaf.game.edh.ext.xToast
import com.leaf.mxbaselib.ext.xsVal
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONObject

/**
 * Every server call goes through BaseVm's request with a success callback, so methods return
 * nothing and results arrive only as state changes or callback calls.
 */
class OrderVm : BaseVm() {

    val currentOrder = mutableStateOf(OrderDetailBean())
    val currentExpress = mutableStateOf(OrderExpressBean())
    /**
     * Defaults to the first entry of FakeApi.payMethodListData, mapped by title; first() throws if
     * that list is empty.
     */
    val payMethod: MutableState<PayMethodTypeEn> =
        mutableStateOf(PayMethodTypeEn.fromTitle(FakeApi.payMethodListData.first().title))
    /**
     * Stays null until a checkout response arrives, and is set back to null if the response body
     * is null.
     */
    val checkoutInfo = mutableStateOf<OrderCheckoutInfo?>(null)
    /**
     * Supplies the goodIds for both checkout and submit; in exchange-code mode a good checkout
     * replaces it with the server's goods list.
     */
    val goodList = mutableStateListOf<CartBean>()
    val refundReason = mutableStateOf("")
    val refundWay = mutableStateOf("")
    val remark = mutableStateOf("")
    val refundRemark = mutableStateOf("")
    val refundAddress = mutableStateOf(AddressItemBean())
    /**
     * Only the first image in this list is sent with a refund request.
     */
    val refundImageList = MutableStateFlow<List<String>>(emptyList())
    /**
     * Filled by readRefundReason; refundReason is expected to hold one of these strings.
     */
    val refundReasonChooseList = mutableStateListOf<String>()
    /**
     * Filled by readRefundReason from the server's refund types.
     */
    val refundWayChooseList = mutableStateListOf<UIChooseItem>()
    /**
     * Must be set before refreshPayTotal or submitOrder, which branch on it.
     */
    var isFromGood = false //下单场景标志(false时下单来源购物车)
    var setExchangeCode : String? = null //设置兑换码
    /**
     * True when setExchangeCode is not empty by xTextEmpty; this switches the good path to the
     * exchange-code pay type.
     */
    val isSetExChange : Boolean get() = setExchangeCode.xTextEmpty.not()

    fun refreshPayTotal(){
        if (isFromGood){
            refreshPayTotalGood()
        }else {
            refreshPayTotalCart()
        }
    }

    /**
     *刷新购物车支付
     */
    private fun refreshPayTotalCart() {
        // Each goodsId goes through xsVal and the results join with commas, so goods with ids 3
        // and 7 give "3,7".
        val goodIds = goodList.map {
            it.goodsId.xsVal
        }.joinToString(",")

        val addressId = appViewModel.currentAddress.value?.addressId
        val couponId = appViewModel.currentCoupon.value?.id

        val order = ReqOrderFromCart(
            addressId = addressId,
            couponId = couponId,
            goodIds = goodIds
        )

        // Checkout sends the request as a string map built through Gson and JSONObject, while cart
        // submit sends the object itself.
        val map = JSONObject(gson.toJson(order)).toMap()
        request({
            orderService.orderCartCheckout(map)
        }, success = {
            checkoutInfo.value = it
            it?.apply {
                // The address is only replaced when the server returns one, so the user's current
                // choice survives otherwise.
                if (address != null) {
                    appViewModel.currentAddress.value = address//设置默认地址
                }
            }
        })
    }

    /**
     *刷新商品支付
     */
    private fun refreshPayTotalGood() {
        val goodIds = goodList.map {
            it.goodsId.xsVal
        }.joinToString(",")

        val addressId = appViewModel.currentAddress.value?.addressId
        val couponId = appViewModel.currentCoupon.value?.id

        // With setExchangeCode set, payType is SetPayMethodEn.exChangeCode.value whatever
        // payMethod holds; with no code, payMethod's value is used.
        val order = ReqOrderFromGood(
            addressId = addressId,
            couponId = couponId,
            goodIds = goodIds,
            payType = if (isSetExChange) SetPayMethodEn.exChangeCode.value else payMethod.value.value,
            exchangeCode = setExchangeCode //兑换码
        )
        val map = JSONObject(gson.toJson(order)).toMap()
        request({
            orderService.goodCheckout(map)
        }, errorFilter = {
            if (it.sText.contains("兑换码")) {
                send(NaviState.back)
            }
        }, success = {
            checkoutInfo.value = it
            it?.apply {
                if (address != null) {
                    appViewModel.currentAddress.value = address//设置默认地址
                }
            }
            if (isSetExChange){
                // Only in exchange-code mode, and only when the server sends a goods list,
                // goodList is swapped for it, so the following submit uses the server's ids.
                it?.goodsList?.let { goodsList->
                    goodList.clear()
                    goodList.addAll(goodsList)
                }

            }
        })
    }

    /**
     * 提交订单
     */
    fun submitOrder(onSucceed: (data: OrderPayRes) -> Unit) {
        if (isFromGood){
            submitFromGood(onSucceed)
        }else {
            submitFromCart(onSucceed)
        }
    }
    private fun submitFromCart(onSucceed: (data: OrderPayRes) -> Unit) {
        val goodIds = goodList.map {
            it.goodsId.xsVal
        }.joinToString(",")

        val addressId = appViewModel.currentAddress.value?.addressId
        val couponId = appViewModel.currentCoupon.value?.id

        // Unlike cart checkout, cart submit carries the pay type and remark, and it never sends an
        // exchange code.
        val order = ReqOrderFromCart(
            addressId = addressId,
            couponId = couponId,
            goodIds = goodIds,
            payType = payMethod.value.value,
            remark = remark.value
        )

        request({
            orderService.orderCartSubmit(order)
        }, success = {
            it?.let(onSucceed)
        })
    }
    private fun submitFromGood(onSucceed: (data: OrderPayRes) -> Unit) {
        val goodIds = goodList.map {
            it.goodsId.xsVal
        }.joinToString(",")

        val addressId = appViewModel.currentAddress.value?.addressId
        val couponId = appViewModel.currentCoupon.value?.id

        // Uses the same pay-type choice as refreshPayTotalGood, so checkout and submit agree on
        // pay type for the same state.
        val order = ReqOrderFromGood(
            addressId = addressId,
            couponId = couponId,
            goodIds = goodIds,
            payType = if (isSetExChange) SetPayMethodEn.exChangeCode.value else payMethod.value.value,
            remark = remark.value,
            exchangeCode = setExchangeCode //兑换码
        )

        request({
            orderService.goodSubmit(order)
        }, errorFilter = {
            if (it.sText.contains("兑换码")) {
                send(NaviState.back)
            }
        }, success = {
            it?.let(onSucceed)
        })
    }

    /**
     * 删除订单
     */
    fun deleteOrder(orderId: Long?, onSucceed: () -> Unit = {}) {
        val order = ReqOrderOp(orderId)
        request({
            orderService.orderDelete(order)
        }, success = {
            onSucceed.invoke()
        })
    }

    /**
     * 确认收货
     */
    fun confirmOrder(orderId: Long?, onSucceed: () -> Unit = {}) {
        val order = ReqOrderOp(orderId)
        request({
            orderService.orderConfirm(order)
        }, success = {
            onSucceed.invoke()
        })
    }

    /**
     * 取消订单
     */
    fun cancelOrder(orderId: Long?, onSucceed: () -> Unit = {}) {
        val order = ReqOrderOp(orderId)
        request({
            orderService.orderCancel(order)
        }, success = {
            onSucceed.invoke()
        })
    }

    /**
     * 读取订单退款原因
     */
    fun readRefundReason(
        orderId: Long?
    ) {
        // A null id returns at once and sends no request, leaving the refund lists as they were.
        if (orderId == null) return
        val order = ReqOrderOp(orderId = orderId)
        request({
            val map = gson.toJson(order).xJsonReqMap()
            orderService.refundReason(map)
        }, success = {
            it?.content?.apply {
                // Clearing before adding replaces the choices instead of appending to the last
                // load; a null content leaves the old ones.
                refundReasonChooseList.clear()
                refundReasonChooseList.addAll(this)
            }
            it?.retrunAddress?.apply {
                refundAddress.value = this
            }
            it?.refundTypes?.also {
                // Each refund type entry becomes a choice whose title is the entry's value and
                // whose id is its key.
                val list = it.map {
                    UIChooseItem(title = it.value, id = it.key)
                }
                refundWayChooseList.clear()
                refundWayChooseList.addAll(list)
            }
        })
    }

    /**
     * 订单详情
     */
    fun getOrderDetail(orderId: Long?) {
        if (orderId == null) return
        val order = ReqOrderOp(orderId)
        request({
            orderService.orderDetail(order)
        }, success = {
            it?.let { bean ->
                currentOrder.value = bean
                // In debug builds, an order whose status text has the awaiting-shipment wording
                // triggers testDelivery; it runs after currentOrder is set because testDelivery
                // reads the id from it.
                if (bean.stateText?.text.sText.contains("待发货") && appViewModel.isDebugEnable) {
                    testDelivery()
                }
            }
        })
    }

    /**
     *获取物流详情
     */
    fun getExpressInfo(orderId: Long?, onSucceed: (data:OrderExpressBean) -> Unit = {}) {
        if (orderId == null) return
        val order = ReqOrderOp(orderId)
        request({
            orderService.orderExpress(order)
        }, errorFilter = {

        },success = {
            if (it == null) {
                "暂无物流信息".xToast()
            }
            it?.expressList?.let {item->
                currentExpress.value = item
                onSucceed.invoke(item)
            }
        })
    }

    /**
     *测试发货
     */
    fun testDelivery() {
        // Reads the order id from currentOrder, so it targets whichever order was loaded last.
        val req = ReqFakeDelivery(orderId = currentOrder.value.orderId)
        request({
            val map = gson.toJson(req).xJsonReqMap()
            orderService.testDelivery(map)
        }, success = {

        })
    }

    /**
     *订单退款
     */
    fun refundSubmit(onSucceed: () -> Unit) {
        // Refund way is checked before reason, so with both empty only the way toast shows and no
        // request is sent.
        if (refundWay.value.xTextEmpty) return "请选择退款方式".xToast()
        if (refundReason.value.xTextEmpty) return "请选择退款原因".xToast()
        // image is null when no image was picked, since firstOrNull returns null on an empty list.
        val req = ReqRefundReason(
            orderId = currentOrder.value.orderId,
            image = refundImageList.value.firstOrNull(),
            refundReason = refundReason.value
        )
        request({
            orderService.orderRefund(req)
        }, success = {
            onSucceed.invoke()
        })
    }

    /**
     *我的订单支付
     */
    fun pay(onSucceed: (data: OrderPayRes) -> Unit) {
        // Pays for the loaded order with the current payMethod; no exchange code is involved here.
        val order = ReqPayOrder(
            orderId = currentOrder.value.orderId,
            payMethod = payMethod.value.value
        )
        request({ orderService.orderPay(order) }, success = {
            it?.let(onSucceed)
        })
    }
}
