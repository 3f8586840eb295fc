/*
 * Declares the Retrofit endpoints for static content, app version, help articles, banners,
 * sampling points and coupons; otherService builds the implementation. Each method is a suspend
 * call whose result comes wrapped in ResWrapper. Endpoints with no input use GET with no
 * parameters. Paging, detail and coupon requests POST a request object as the JSON body. The
 * sampling point list instead flattens its filters into a query map.
 */
package com.leaf.game.edh.api

import com.leaf.game.edh.data.CouponItemBean
import com.leaf.game.edh.data.base.PageWrapper
import com.leaf.game.edh.data.base.ReqPage
import com.leaf.game.edh.data.base.ResWrapper
import com.leaf.game.edh.data.home.BannerBean
import com.leaf.game.edh.data.other.AppVersionInfo
import com.leaf.game.edh.data.other.ArticleBean
import com.leaf.game.edh.data.other.HelpContentBean
import com.leaf.game.edh.data.other.SamplingListWrapper
import com.leaf.game.edh.data.other.SamplingPointBean
import com.leaf.game.edh.data.other.VideoBean
import com.leaf.game.edh.data.req.ReqArticleDetail
import com.leaf.game.edh.data.req.ReqCouponGet
import com.leaf.game.edh.data.req.ReqCouponGetByCode
import com.leaf.game.edh.data.req.ReqCouponList
import com.leaf.game.edh.data.req.ReqSamplingPointDetail

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface OtherApi{

    /**
     * Method names and paths do not line up one-to-one: userContract reads the privacy path, while
     * userPrivacy reads privacys. Each of these GET calls takes no arguments and returns a
     * HelpContentBean.
     */
    @GET("api/index/privacy")
    suspend fun userContract():ResWrapper<HelpContentBean>


    //"api/index/safety"
    @GET("api/index/safety")
    suspend fun safetyResponsibility():ResWrapper<HelpContentBean>

    //"api/index/privacys"  天数详版
    @GET("api/index/privacys")
    suspend fun userPrivacy():ResWrapper<HelpContentBean>

    //"api/index/buyservice"
    @GET("api/index/buyservice")
    suspend fun buyContract():ResWrapper<HelpContentBean>

    //"api/index/illustrate"
    @GET("api/index/illustrate")
    suspend fun expressSafetyContract():ResWrapper<HelpContentBean>

    //"api/index/used"  使用说明
    @GET("api/index/used")
    suspend fun tutorList():ResWrapper<List<VideoBean>>

    //"api/index/about"
    @GET("api/index/about")
    suspend fun aboutUs():ResWrapper<HelpContentBean>

    //"api/index/sites"   app版本号
    @GET("api/index/sites")
    suspend fun appVersionInfo():ResWrapper<AppVersionInfo>

    // "api/index/news"  帮助列表
    @POST("api/index/news")
    suspend fun articleList(@Body req:ReqPage):ResWrapper<PageWrapper<ArticleBean>>

    //"api/index/newsDetail"  帮助详情
    @POST("api/index/newsDetail")
    suspend fun articleDetail(@Body req: ReqArticleDetail):ResWrapper<ArticleBean>

    //"api/index/shopBanner"
    @GET("api/index/shopBanner")
    suspend fun shopBanner():ResWrapper<List<BannerBean>>

    //"api/clinic/lists"  采样点列表
    @GET("api/clinic/lists")
    suspend fun samplingPointList(@QueryMap req: Map<String, @JvmSuppressWildcards Any?>):ResWrapper<SamplingListWrapper>

    //"api/clinic/detail"  采样点详情
    @POST("api/clinic/detail")
    suspend fun samplingPointDetail(@Body req:ReqSamplingPointDetail):ResWrapper<SamplingPointBean>

    //"api/user.coupon/lists" 领券中心
    @POST("api/user.coupon/lists")
    suspend fun couponList(@Body req:ReqCouponList):ResWrapper<List<CouponItemBean>>

    //"api/user.coupon/receive" 领券
    @POST("api/user.coupon/receive")
    suspend fun couponGet(@Body req:ReqCouponGet):ResWrapper<Any>

    //"api/user.coupon/getCoupon"   兑换码领
    @POST("api/user.coupon/getCoupon")
    suspend fun couponGetByCode(@Body req:ReqCouponGetByCode):ResWrapper<Any>


}
