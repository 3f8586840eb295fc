/*
 * Wraps the Meiqia customer-service SDK so a logged-in user can open its chat screen. init starts
 * the SDK with the app key, stores the returned client id in the shared view model, registers the
 * push receiver and then runs a callback. enterServiceUI checks the user id and opens the chat,
 * calling init first when isSdkInit is still false. doEnterServiceUI depends on serviceClientId
 * having been set by a successful init.
 */
package com.leaf.game.edh.lib.customerService

import android.content.Intent
import com.leaf.composelib.ComposeLibApp
import com.leaf.composelib.ext.sText
import com.leaf.composelib.ext.xTextEmpty
import com.leaf.game.edh.base.appViewModel
import com.leaf.game.edh.config.AppConfig
import com.leaf.game.edh.ext.xToast
import com.leaf.game.edh.lib.push.McMessageReceiverConfig
import com.meiqia.core.MQManager
import com.meiqia.core.callback.OnInitCallback
import com.meiqia.meiqiasdk.util.MQConfig
import com.meiqia.meiqiasdk.util.MQIntentBuilder
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object MqUtil {
    /**
     * Set only in onSuccess, so a failed init leaves it false and the next enterServiceUI call
     * tries init again.
     */
    private var isSdkInit = false
    fun init(after: () -> Unit = {}) {
        MQConfig.init(ComposeLibApp.instance, AppConfig.mqAppKey, object : OnInitCallback {
            override fun onSuccess(clientId: String) {
                appViewModel.serviceClientId.value = clientId
                isSdkInit = true
                // 关联 receiver
                LocalBroadcastManager.getInstance(ComposeLibApp.instance).registerReceiver(
                    McMessageReceiverConfig.receiver,
                    McMessageReceiverConfig.intentFilter
                )

                // Runs after on the main thread, whatever thread the SDK calls back on, so the
                // chat activity is launched from there.
                GlobalScope.launch(Dispatchers.Main) {
                    after()
                }
            }

            // Only shows a toast; after never runs, so a chat entry waiting on this init is
            // dropped.
            override fun onFailure(code: Int, message: String) {
                xToast("code:${code},message:${message}")
            }
        })
    }


    /**
     * 美洽客服
     */
    fun enterServiceUI() {
        val userId = appViewModel.userInfo.value.userId
        // Without a user id there is no customized id to link the chat to, so the user gets a
        // toast instead.
        if (userId.xTextEmpty) {
            xToast("登录账号后可以使用客服")
            return
        }
        if (isSdkInit) {
            doEnterServiceUI(userId)
        } else {
            // The user id captured here is used once init succeeds.
            init {
                doEnterServiceUI(userId)
            }
        }
    }

    fun doEnterServiceUI(customerId: String?) {
        val user = appViewModel.userInfo.value
        val clientInfo = HashMap<String, String>()
        clientInfo["name"] = user.nickname.sText
        val avatar = user.avatar
        // The avatar is sent only when present, while name and tel always go in through sText.
        if (avatar != null) {
            clientInfo["avatar"] = avatar
        }
        clientInfo["tel"] = user.starPhone.sText
        val extra = HashMap<String, String>()
        extra["name"] = user.nickname.sText

        // The client id comes from the last successful init, and the customized id ties the chat
        // to the app's own user id.
        val intent = MQIntentBuilder(ComposeLibApp.instance)
            .setClientId(appViewModel.serviceClientId.value)
            .setCustomizedId(customerId)
            .setClientInfo(clientInfo)
            .build()
        // The activity is started from the application context rather than an Activity, so it
        // needs a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        ComposeLibApp.instance.startActivity(intent)
    }

    /**
     * 关闭美洽服务
     */
    fun moveAppToBackground() {
        // Shuts down the SDK's service connection.
        MQManager.getInstance(ComposeLibApp.instance).closeMeiqiaService()
    }
}
