package com.leaf.game.edh.api

import com.leaf.game.edh.data.base.ResWrapper
import com.leaf.game.edh.data.home.HomeInfo
import retrofit2.http.GET

/**
 * The home tab's single call: banners, categories and recommended news in one HomeInfo.
 */
interface HomeApi {

    //"api/index/index"  首页
    @GET("api/index/index")
    suspend fun homePage(): ResWrapper<HomeInfo>
}
