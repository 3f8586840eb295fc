/*
 * Two raw calls: a download from any full URL and a multipart image upload whose result comes back
 * in ResWrapper.
 */
package com.leaf.game.edh.api

import com.leaf.game.edh.data.base.ResWrapper
import com.leaf.game.edh.data.other.FileUploadRes
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Streaming
import retrofit2.http.Url

interface CommonApi {

    @Streaming
    @GET
    suspend fun download(
        @Url url: String,
        @Header("Accept-Encoding") encoding: String = "identity"
    ): ResponseBody

    @POST("api/upload/image")
    suspend fun upload(@Body body: MultipartBody): ResWrapper<FileUploadRes>
}
