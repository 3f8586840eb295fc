/*
 * Retrofit endpoints for test kits and sampling-point appointments, called from coroutines. Every
 * call is a POST with a typed request body and a reply wrapped in ResWrapper, and the two record
 * lists come back paged in PageWrapper. Kit calls live under api/user.kit and appointment calls
 * under api/clinic, and calls that only name one kit share the ReqDetectOp request.
 */
package com.leaf.game.edh.api

import com.leaf.game.edh.data.base.PageWrapper
import com.leaf.game.edh.data.base.ResWrapper
import com.leaf.game.edh.data.detect.DetectListBean
import com.leaf.game.edh.data.detect.DetectReturnInfo
import com.leaf.game.edh.data.detect.DetectSendBacInfo
import com.leaf.game.edh.data.detect.DetectSurveyBean
import com.leaf.game.edh.data.detect.ResKitBind
import com.leaf.game.edh.data.detect.SamplingHistoryBean
import com.leaf.game.edh.data.detect.SamplingPointBookInfo
import com.leaf.game.edh.data.order.OrderExpressBean
import com.leaf.game.edh.data.req.ReqBookSCancel
import com.leaf.game.edh.data.req.ReqBookSPoint
import com.leaf.game.edh.data.req.ReqBookSpoiDetail
import com.leaf.game.edh.data.req.ReqBookTimeChange
import com.leaf.game.edh.data.req.ReqDetectOp
import com.leaf.game.edh.data.req.ReqDetectPage
import com.leaf.game.edh.data.req.ReqDetectReturn
import com.leaf.game.edh.data.req.ReqDetectSurveySubmit
import com.leaf.game.edh.data.req.ReqSamplingDetail
import com.leaf.game.edh.data.req.ReqSamplingHistoryList
import com.leaf.game.edh.data.req.ReqSetBind
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Booking, cancelling and rescheduling a sampling point all post to api/clinic/book, so the body
 * is the only thing that tells them apart on the wire; only the booking call returns
 * SamplingPointBookInfo. The cancel-return path starts with a slash, which Retrofit resolves from
 * the host root instead of appending it to the base URL's path.
 */
interface DetectApi {

    //绑定
    @POST("api/user.kit/bind")
    suspend fun setBind(@Body req: ReqSetBind): ResWrapper<ResKitBind>

    //登记问题/问卷 列表
    @POST("api/user.kit/getSurvey")
    suspend fun surveyList(@Body req: ReqDetectOp): ResWrapper<List<DetectSurveyBean>>

    //提交问题
    @POST("api/user.kit/submitSurvey")
    suspend fun surveySubmit(@Body req: ReqDetectSurveySubmit): ResWrapper<Any>

    //检测套餐列表
    @POST("api/user.kit/lists")
    suspend fun detectList(@Body req: ReqDetectPage): ResWrapper<PageWrapper<DetectListBean>>

    //检测套餐具体信息
    @POST("api/user.kit/detail")
    suspend fun detectDetail(@Body req: ReqDetectOp): ResWrapper<DetectSendBacInfo>

    //预览寄出检测报告
    @POST("api/user.kit/getBack")
    suspend fun detectReturnInfo(@Body req: ReqDetectOp): ResWrapper<DetectReturnInfo>

    //寄出检测
    @POST("api/user.kit/submitBack")
    suspend fun detectReturnSubmit(@Body req: ReqDetectReturn): ResWrapper<Any>

    //取消回寄
    @POST("/api/user.kit/cancelBack")
    suspend fun detectReturnCancel(@Body req: ReqDetectOp): ResWrapper<Any>

    //检测套餐查看物流
    @POST("api/user.kit/getKitExpress")
    suspend fun returnExpress(@Body req: ReqDetectOp): ResWrapper<OrderExpressBean>

    //预约采样点信息
    @POST("api/clinic/book")
    suspend fun bookSPoint(@Body req: ReqBookSPoint): ResWrapper<SamplingPointBookInfo>

    //预约采样点-信息确认
    @POST("api/clinic/bookDetail")
    suspend fun bookSPoiDetail(@Body req: ReqBookSpoiDetail): ResWrapper<SamplingPointBookInfo>

    //取消预约采样点
    @POST("api/clinic/book")
    suspend fun bookSPointCancel(@Body req: ReqBookSCancel): ResWrapper<Any>

    //修改预约采样点时间
    @POST("api/clinic/book")
    suspend fun bookSPointChangeTime(@Body req: ReqBookTimeChange): ResWrapper<Any>

    //采样的检测记录列表
    @POST("api/clinic/kitLists")
    suspend fun samplingHistory(@Body req: ReqSamplingHistoryList): ResWrapper<PageWrapper<SamplingHistoryBean>>

    //采样的检测记录 详情
    @POST("api/clinic/kitDetail")
    suspend fun samplingHistoryDetail(@Body req: ReqSamplingDetail): ResWrapper<SamplingHistoryBean>

}
