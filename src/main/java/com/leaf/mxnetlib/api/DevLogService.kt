/*
 * Declares a Retrofit GET call that sends a key query parameter and returns the parsed DevLogResp.
 */
package com.leaf.mxnetlib.api

import com.leaf.mxnetlib.bean.DevLogResp
import retrofit2.http.GET
import retrofit2.http.Query

interface DevLogService {
    /**
     * @param key 密钥
     * @return 日志列表
     */
    @GET("/open/dev/log/page")
    suspend fun getList(@Query("key") key: String): DevLogResp

}
