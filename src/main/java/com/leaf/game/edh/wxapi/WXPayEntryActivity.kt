/*
 * Receives WeChat Pay results. onCreate and onNewIntent both pass their intent to the SDK, which
 * reports back through onResp. For pay responses, onResp turns the error code into a
 * WechatPayResultEvt with a success flag and message. It then closes the activity and, 300 ms
 * later in a GlobalScope coroutine, sends NaviState.back only if the payment succeeded. Other
 * response types leave the event null, so nothing follows them.
 */
package com.leaf.game.edh.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import com.leaf.game.edh.base.NaviState
import com.leaf.game.edh.base.send
import com.leaf.game.edh.config.AppConfig
import com.leaf.game.edh.lib.pay.wx.WechatPayResultEvt
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

open class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    companion object {
        private const val TAG = "WXPayEntryActivity"
    }

    private fun getAppId(): String {
        return AppConfig.wxAppId
    }

    private var api: IWXAPI? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, getAppId())
        api?.registerApp(getAppId())
        api?.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Updates the stored intent so later getIntent calls return this one rather than the
        // launch intent.
        setIntent(intent)
        // The !! relies on onCreate having already set api before any new intent arrives.
        api!!.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {
        // Requests are only logged, at error level, by their type number.
        Log.e("payReq:", req.type.toString() + "")
    }

    override fun onResp(resp: BaseResp) {
        // Stays null for non-pay responses, so the delayed block below does nothing for them.
        var evt : WechatPayResultEvt? = null

        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            when (resp.errCode) {
                BaseResp.ErrCode.ERR_USER_CANCEL -> {
                    evt = WechatPayResultEvt(false, "支付取消")
                }
                BaseResp.ErrCode.ERR_COMM -> {
                    // ERR_COMM and the else branch build the same message with the code appended;
                    // for example, errCode -1 gives "支付失败:-1".
                    evt = WechatPayResultEvt(false, "支付失败:" + resp.errCode)
                }
                BaseResp.ErrCode.ERR_OK -> {
                    evt = WechatPayResultEvt(true, "支付成功")
                }
                else -> {
                    evt = WechatPayResultEvt(false, "支付失败:" + resp.errCode)
                }
            }
        }
        // The coroutine runs in GlobalScope, so it still runs after the activity has finished.
        finish()
        // After a short delay, navigate back if the payment succeeded
        GlobalScope.launch {
            delay(300)
            evt?.let {
                // Only success triggers back navigation; cancelled or failed results go no further
                // here.
                if (it.isSucceed) {
                    send(NaviState.back)
                }
            }
        }
    }


    private fun showToast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }


}
