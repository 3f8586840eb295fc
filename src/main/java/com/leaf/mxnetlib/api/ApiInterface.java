/*
 * Retrofit endpoints for buying an order and paying for it; each returns an RxJava Observable of
 * the parsed response body.
 */
package com.leaf.mxnetlib.api;

import com.leaf.mxnetlib.bean.AliPayReq;
import com.leaf.mxnetlib.bean.AliPayRes;
import com.leaf.mxnetlib.bean.OrderBuy;
import com.leaf.mxnetlib.bean.OrderBuyReq;
import com.leaf.mxnetlib.bean.OrderPayRes;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ApiInterface {
    @POST("api/order/buy")
    Observable<OrderBuy> buy(@Body OrderBuyReq orderBuyReq);

    /**
     * Retrofit URL-encodes orderNum and puts it into the path.
     */
    @POST("api/pay/{orderNum}/alipay")
    Observable<OrderPayRes> pay(@Path("orderNum") String orderNum);

    /**
     * This absolute URL bypasses the client's base URL.
     */
    @POST("http://pay.example:9901/alipay/test")
    Observable<AliPayRes> aliPay(@Body AliPayReq payReq);
}
