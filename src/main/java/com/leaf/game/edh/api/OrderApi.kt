package com.leaf.game.edh.api

import com.leaf.game.edh.data.base.PageWrapper
import com.leaf.game.edh.data.base.ResWrapper
import com.leaf.game.edh.data.order.CartInfo
import com.leaf.game.edh.data.order.OrderCheckoutInfo
import com.leaf.game.edh.data.order.OrderDetailBean
import com.leaf.game.edh.data.order.OrderExpressWrapper
import com.leaf.game.edh.data.order.OrderListBean
import com.leaf.game.edh.data.order.OrderPayRes
import com.leaf.game.edh.data.order.OrderRefundReasonInfo
import com.leaf.game.edh.data.req.ReqCartOp
import com.leaf.game.edh.data.req.ReqOrderFromCart
import com.leaf.game.edh.data.req.ReqOrderFromGood
import com.leaf.game.edh.data.req.ReqOrderOp
import com.leaf.game.edh.data.req.ReqOrderPage
import com.leaf.game.edh.data.req.ReqPayOrder
import com.leaf.game.edh.data.req.ReqRefundReason
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * Cart, checkout, orders and refunds. The two checkouts and refundReason are GETs that send each
 * map entry as a query parameter, so the map must hold no null values; every other call with an
 * argument sends it as the body.
 */
interface OrderApi {

    //"api/cart/lists"  购物车列表
    @POST("api/cart/lists")
    suspend fun getCartList(): ResWrapper<CartInfo>

    //"api/cart/add"  加入购物车(数量累加)
    @POST("api/cart/add")
    suspend fun cartAdd(@Body req: ReqCartOp): ResWrapper<Any>

    //"api/cart/update"  修改购物车数量
    @POST("api/cart/update")
    suspend fun cartUpCount(@Body req: ReqCartOp): ResWrapper<Any>

    //"api/cart/delete"  删除购物车商品
    @POST("api/cart/delete")
    suspend fun cartDelete(@Body req: ReqCartOp): ResWrapper<Any>

    //"api/order/cartCheckout"  购物车结算
    @GET("api/order/cartCheckout")
    suspend fun orderCartCheckout(@QueryMap map: Map<String, @JvmSuppressWildcards Any?>): ResWrapper<OrderCheckoutInfo>

    //"api/order/buyNowCheckout"  立即购买结算(含兑换码)
    @GET("api/order/buyNowCheckout")
    suspend fun goodCheckout(@QueryMap map: Map<String, @JvmSuppressWildcards Any?>): ResWrapper<OrderCheckoutInfo>

    //"api/order/cartSubmit"  购物车下单
    @POST("api/order/cartSubmit")
    suspend fun orderCartSubmit(@Body order: ReqOrderFromCart): ResWrapper<OrderPayRes>

    //"api/order/buyNowSubmit"  立即购买下单(含兑换码)
    @POST("api/order/buyNowSubmit")
    suspend fun goodSubmit(@Body good: ReqOrderFromGood): ResWrapper<OrderPayRes>

    //"api/user.order/lists"  我的订单
    @POST("api/user.order/lists")
    suspend fun orderList(@Body req: ReqOrderPage): ResWrapper<PageWrapper<OrderListBean>>

    //"api/user.order/detail"  订单详情
    @POST("api/user.order/detail")
    suspend fun orderDetail(@Body order: ReqOrderOp): ResWrapper<OrderDetailBean>

    //"api/user.order/cancel"  取消订单
    @POST("api/user.order/cancel")
    suspend fun orderCancel(@Body order: ReqOrderOp): ResWrapper<Any>

    //"api/user.order/delete"  删除订单
    @POST("api/user.order/delete")
    suspend fun orderDelete(@Body order: ReqOrderOp): ResWrapper<Any>

    //"api/user.order/receipt"  确认收货
    @POST("api/user.order/receipt")
    suspend fun orderConfirm(@Body order: ReqOrderOp): ResWrapper<Any>

    //"api/user.order/express"  订单物流
    @POST("api/user.order/express")
    suspend fun orderExpress(@Body order: ReqOrderOp): ResWrapper<OrderExpressWrapper>

    //"api/user.order/pay"  订单支付
    @POST("api/user.order/pay")
    suspend fun orderPay(@Body order: ReqPayOrder): ResWrapper<OrderPayRes>

    //"api/user.refund/reason"  退款原因
    @GET("api/user.refund/reason")
    suspend fun refundReason(@QueryMap map: Map<String, @JvmSuppressWildcards Any?>): ResWrapper<OrderRefundReasonInfo>

    //"api/user.refund/apply"  申请退款/售后
    @POST("api/user.refund/apply")
    suspend fun orderRefund(@Body req: ReqRefundReason): ResWrapper<Any>

    //"api/user.order/testDelivery"  测试发货(仅调试)
    @POST("api/user.order/testDelivery")
    suspend fun testDelivery(@Body map: Map<String, @JvmSuppressWildcards Any?>): ResWrapper<Any>
}
