/*
 * Declares the Retrofit endpoints for report counts, the latest report, report detail and member
 * health data; reportService builds the implementation. Every method is a suspend POST that sends
 * a request object as the JSON body. The server answer comes back wrapped in ResWrapper.
 * reportNumber and reportLatest share the ReqReportItemQuery request type. The health calls go
 * from summary to detail to single item.
 */
package com.leaf.game.edh.api

import com.leaf.game.edh.data.base.ResWrapper
import com.leaf.game.edh.data.detect.ReportCountBean
import com.leaf.game.edh.data.detect.ReportDetailBean
import com.leaf.game.edh.data.detect.ReportLatestWrapper
import com.leaf.game.edh.data.health.MemberHealthDetail
import com.leaf.game.edh.data.health.MemberHealthInfo
import com.leaf.game.edh.data.health.MemberHealthItemDetail
import com.leaf.game.edh.data.req.ReqMemberHealth
import com.leaf.game.edh.data.req.ReqMemberHealthDetail
import com.leaf.game.edh.data.req.ReqMemberHealthItemDetail
import com.leaf.game.edh.data.req.ReqReportDetail
import com.leaf.game.edh.data.req.ReqReportItemQuery

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Each call throws on a failed HTTP status, so callers need their own error handling around it.
 */
interface ReportApi {

    //"api/user.report/totals"
    @POST("api/user.report/totals")
    suspend fun reportNumber(@Body req: ReqReportItemQuery): ResWrapper<ReportCountBean>

    //"api/user.report/newReport" --f5刷新  olddata:进入app 渲染旧数据 ，可设置延迟调用刷新
    @POST("api/user.report/newReport")
    suspend fun reportLatest(@Body req: ReqReportItemQuery): ResWrapper<ReportLatestWrapper>

    //"api/user.report/detail"
    @POST("api/user.report/detail")
    suspend fun reportDetail(@Body req:ReqReportDetail):ResWrapper<ReportDetailBean>

    //"api/user.report/health"
    @POST("api/user.report/health")
    suspend fun memberHealthInfo(@Body req:ReqMemberHealth):ResWrapper<MemberHealthInfo>

    //"api/user.report/healthDetail"
    @POST("api/user.report/healthDetail")
    suspend fun memberHealthDetail(@Body req:ReqMemberHealthDetail):ResWrapper<MemberHealthDetail>

    //"api/user.report/itemDetail"
    @POST("api/user.report/itemDetail")
    suspend fun memberHealthItemDetail(@Body req:ReqMemberHealthItemDetail):ResWrapper<MemberHealthItemDetail>


}
