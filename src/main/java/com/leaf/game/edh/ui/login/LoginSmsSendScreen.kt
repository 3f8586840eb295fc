package com.leaf.game.edh.ui.login

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel
import com.leaf.composelib.ComposeLibApp
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vsp
import com.leaf.composelib.ext.xNoRippleClickable
import com.leaf.composelib.view.btnMain
import com.leaf.game.edh.lib.pay.wx.wxLogin
import com.leaf.game.edh.other.HomeLayout
import com.leaf.game.edh.view.xPrimary

/**
 * 登录 内容区
 */
@Composable
fun LoginSmsSendScreen() {
    val context = LocalContext.current
    // Outside of a running app (e.g. preview) the view models are created directly
    val loginVm: LoginVm =
        if (ComposeLibApp.context.get() == null) LoginVm::class.java.newInstance() else viewModel()
    val counterVm: CounterVm =
        if (ComposeLibApp.context.get() == null) CounterVm::class.java.newInstance() else viewModel()
    // Shared by the phone field and the send button, so both follow the same guard.
    val smsFeeSend = smsSend@{
        // Taps while the countdown runs are ignored, so no second code is requested before it
        // ends.
        if (counterVm.isTimerCounting) return@smsSend
        // The code is sent only from the callback that privacyCheck receives.
        loginVm.privacyCheck(context) { loginVm.loginSmsSend() }
    }
    // Reading the countdown subscribes this screen to it, so the screen recomposes on each tick
    // even though the value is not kept.
    counterVm.timerCountDown.collectAsState().value
    HomeLayout {
        LoginTopShadeWrapView {
            LoginSmsContentView(
                loginVm = loginVm,
                onPhoneSend = smsFeeSend,
                sizeModifier = { mdf.size(60.hsp) },
                stackPadding = { it.padding(bottom = 14.vsp) },
                wxButtonModifier = {
                    it.xNoRippleClickable { loginVm.privacyCheck(context) { wxLogin(context) } }
                },
                onPhoneChange = { loginVm.phone.value = it },
                sendButton = {
                    btnMain(
                        "获取验证码",
                        height = 45,
                        fontSizeSp = 15,
                        fontWeight = FontWeight.SemiBold,
                        modifier = { it.xPrimary().fillMaxWidth() }
                    ) { smsFeeSend() }
                }
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun LoginSmsSendScreenPreview() {
    // Runs with no app context, so the directly created view models are used.
    LoginSmsSendScreen()
}
