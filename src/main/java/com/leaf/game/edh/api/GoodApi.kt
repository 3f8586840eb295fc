package com.leaf.game.edh.api

import com.leaf.game.edh.data.base.PageWrapper
import com.leaf.game.edh.data.base.ResWrapper
import com.leaf.game.edh.data.good.GoodDetailBean
import com.leaf.game.edh.data.good.GoodListBean
import com.leaf.game.edh.data.other.CategoryBean
import com.leaf.game.edh.data.req.ReqGoodDetail
import com.leaf.game.edh.data.req.ReqGoodPage
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Mall goods: categories, a paged goods list filtered by category and goods type, and one good's
 * detail.
 */
interface GoodApi {

    //"api/goods/category"  商品分类
    @GET("api/goods/category")
    suspend fun mallGoodCategory(): ResWrapper<List<CategoryBean>>

    //"api/goods/lists"  商品列表
    @POST("api/goods/lists")
    suspend fun goodPage(@Body req: ReqGoodPage): ResWrapper<PageWrapper<GoodListBean>>

    //"api/goods/detail"  商品详情
    @POST("api/goods/detail")
    suspend fun goodDetail(@Body req: ReqGoodDetail): ResWrapper<GoodDetailBean>
}
