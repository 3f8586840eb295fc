/*
 * Declares the Retrofit endpoints for the user's profile, profile edits, account deletion,
 * password change and phone change. userService builds the implementation.
 */
package com.leaf.game.edh.api

import com.leaf.game.edh.data.base.ResWrapper
import com.leaf.game.edh.data.req.ReqChangePassword
import com.leaf.game.edh.data.req.ReqPhoneBindNew
import com.leaf.game.edh.data.req.ReqSmsLogin
import com.leaf.game.edh.data.user.ReqUserUpdate
import com.leaf.game.edh.data.user.UserInfo

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The phone change runs in two calls: checkPhone confirms the old number, then bindPhone binds the
 * new one. userDetail and accountDelete POST with no body.
 */
interface UserApi{

    // 个人信息
    @POST("api/user/detail")
    suspend fun userDetail(): ResWrapper<UserInfo>

    //修改资料
    @POST("api/user/edit")
    suspend fun userUpdate(@Body req:ReqUserUpdate): ResWrapper<Any>

    //注销
    @POST("api/user/logoff")
    suspend fun accountDelete(): ResWrapper<Any>
    //修改密码
    @POST("api/user/changePwd")
    suspend fun passwordChange(@Body req: ReqChangePassword):ResWrapper<Any>

    //更换手机
    // 1.检查旧手机
    @POST("api/user/checkPhone")
    suspend fun phoneChangeS1Check(@Body req:ReqSmsLogin): ResWrapper<Any>
    // 更换 绑定新手机号
    @POST("api/user/bindPhone")
    suspend fun phoneChangeS2BindN(@Body req:ReqPhoneBindNew):ResWrapper<Any>

}
