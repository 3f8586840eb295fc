/*
 * Receives the WeChat SDK's callbacks for login and sharing. onCreate builds an API handle for the
 * configured app id, registers it and passes the launch intent to handleIntent, which calls back
 * into onResp. If nothing is dispatched, the activity closes. onResp closes the screen, then
 * routes by response type: a successful auth passes its code to appViewModel.loginByWechat, and a
 * successful share shows a toast.
 */
package com.leaf.game.edh.wxapi

import android.app.Activity
import android.os.Bundle
import android.view.WindowManager
import com.leaf.game.edh.base.appViewModel
import com.leaf.game.edh.config.AppConfig
import com.leaf.game.edh.ext.xToast
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXEntryActivity : Activity(), IWXAPIEventHandler {

    private var iwxapi: IWXAPI? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // The third argument turns off the SDK's signature check for this handle.
        iwxapi = WXAPIFactory.createWXAPI(this,AppConfig.wxAppId, false)
        iwxapi?.registerApp(AppConfig.wxAppId)
        try {
            // Comparing with true also covers a null handle, so the activity closes whenever
            // nothing was dispatched.
            if (iwxapi?.handleIntent(intent, this) != true) {
                finish()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onReq(baseReq: BaseReq) {

    }

    override fun onResp(baseResp: BaseResp) {
        // An errCode of 0 means success; a cancel gives a nonzero code, so no login or toast
        // follows.
        var success = baseResp.errCode == 0
        // finish only schedules the close, so the rest of this method still runs.
        finish()
        when (baseResp.type) {
            ConstantsAPI.COMMAND_SENDAUTH -> {
                // The cast relies on the SENDAUTH type check above.
                val resp = baseResp as SendAuth.Resp
                val code = resp.code
                if(success) {
                    appViewModel.loginByWechat(code)
                }
            }

            ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX -> {
                if (success) {
                    xToast("分享成功")
                }
            }
        }
    }



}
