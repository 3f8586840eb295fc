/*
 * Context extensions that each create a WeChat API object with the app's WeChat app id and send
 * one request. They cover opening a Work WeChat customer-service chat, paying with order fields
 * from a JSON string, and starting a WeChat login. None returns a result; each only sends its
 * request.
 */
package com.leaf.game.edh.lib.pay.wx

import android.content.Context
import com.leaf.game.edh.config.AppConfig
import com.leaf.mxbaselib.util.CommonUtils
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.json.JSONObject

fun Context.wxServiceCenter(corpId: String?, url: String?) {
    val api = WXAPIFactory.createWXAPI(this, AppConfig.wxAppId)
    // 微信版本需支持企业微信客服
    val supportApi = api.wxAppSupportAPI >= 671090490
    if (supportApi) {
        val req = WXOpenCustomerServiceChat.Req()
        req.corpId = corpId
        req.url = url
        api.sendReq(req)
    } else {
        CommonUtils.showToast(this, "暂不支持")
    }
}

fun Context.wxPay(jsonString: String) {
    // Invalid JSON or any missing key throws a JSONException here, before any payment request is
    // sent.
    val json = JSONObject(jsonString)
    val request = PayReq().apply {
        appId = AppConfig.wxAppId
        partnerId = json.getString("partnerid")
        prepayId = json.getString("prepay_id")
        nonceStr = json.getString("nonceStr")
        timeStamp = json.getString("timeStamp")
        // A fixed package value, unlike the other fields, which come from the JSON.
        packageValue = "Sign=WXPay"
        sign = json.getString("paySign")
    }
    WXAPIFactory.createWXAPI(this, AppConfig.wxAppId).sendReq(request)
}


fun Context.wxLogin() {
    val req = SendAuth.Req().apply {
        // The userinfo scope asks for the user's profile, and state is returned with the login
        // response.
        scope = "snsapi_userinfo"
        state = "STATE#loginByWeChat"
    }
    WXAPIFactory.createWXAPI(this, AppConfig.wxAppId).sendReq(req)
}
