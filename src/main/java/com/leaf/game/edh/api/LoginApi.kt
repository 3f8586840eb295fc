package com.leaf.game.edh.api

import com.leaf.game.edh.data.base.ResWrapper
import com.leaf.game.edh.data.req.ReqForgetPassword
import com.leaf.game.edh.data.req.ReqOneKeyLogin
import com.leaf.game.edh.data.req.ReqPasswordLogin
import com.leaf.game.edh.data.req.ReqSms
import com.leaf.game.edh.data.req.ReqSmsLogin
import com.leaf.game.edh.data.req.ReqWechatLogin
import com.leaf.game.edh.data.user.TokenRes
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Sign-in calls. Every login way answers a TokenRes whose token the caller stores; sendSms and
 * forgetPassword only report success through the wrapper.
 */
interface LoginApi {

    //发送短信验证码 type见SmsTypeEn
    @POST("api/sms/send")
    suspend fun sendSms(@Body req: ReqSms): ResWrapper<Any>

    //短信登录
    @POST("api/passport/smsLogin")
    suspend fun smsLogin(@Body req: ReqSmsLogin): ResWrapper<TokenRes>

    //密码登录
    @POST("api/passport/login")
    suspend fun passwordLogin(@Body req: ReqPasswordLogin): ResWrapper<TokenRes>

    //一键登录
    @POST("api/passport/oneKeyLogin")
    suspend fun oneKeyLogin(@Body req: ReqOneKeyLogin): ResWrapper<TokenRes>

    //忘记密码
    @POST("api/passport/forgetPwd")
    suspend fun forgetPassword(@Body req: ReqForgetPassword): ResWrapper<Any>

    //微信登录
    @POST("api/passport/wxLogin")
    suspend fun wxLogin(@Body req: ReqWechatLogin): ResWrapper<TokenRes>
}
