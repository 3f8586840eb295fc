/*
 * Builds the SMS-code login screen in Compose. LoginSmsSendScreen gets LoginVm and CounterVm,
 * builds one send action, and passes it with the WeChat click handler and modifier lambdas to
 * LoginSmsContentView, which lays everything out. The phone field reads its text from
 * loginVm.phone and writes it back through onPhoneChange. The send button and the keyboard's Done
 * key both call the same send action, so both are blocked while the counter is running.
 */
package com.leaf.game.edh.ui.login

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.leaf.composelib.ext.hSpacer
import com.leaf.composelib.ext.vSpacer
import com.leaf.composelib.ext.xComposeColor
import com.leaf.composelib.view.MImeTypeEn
import com.leaf.composelib.view.MInputTypeEn
import com.leaf.composelib.view.MPadding
import com.leaf.composelib.view.MyBlackText
import com.leaf.composelib.view.MyCustomText
import com.leaf.composelib.view.MyInput
import com.leaf.composelib.view.MyResourceImage
import com.leaf.game.edh.R
import com.leaf.game.edh.base.UIChooseItem
import com.leaf.game.edh.config.AppConfig
import com.leaf.game.edh.view.VisibleStack
import com.leaf.game.edh.view.buttonLogin
import com.leaf.game.edh.view.xInputBorder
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
    // The labeled lambda lets the guard below leave with return@smsSend instead of returning from
    // the composable.
    val smsFeeSend = smsSend@{
        // While counterVm reports that its timer is counting, the action does nothing, so a new
        // code can't be requested until the countdown ends.
        if (counterVm.isTimerCounting()) return@smsSend
        // Sending is handed to privacyCheck as a SendLoginSms built on loginVm, so the phone
        // number it uses is whatever loginVm.phone holds at that moment.
        loginVm.privacyCheck(context, SendLoginSms(loginVm))
    }
    // The value is read only to subscribe this composable to timerCountDown, so it recomposes on
    // each emitted tick. Removing the line stops those recompositions.
    counterVm.timerCountDown.collectAsState().value
    HomeLayout {
        LoginTopShadeWrapView {
            // The caller supplies the 60.hsp icon size, the 14.vsp bottom padding under the WeChat
            // button, and a WeChat click that also passes through privacyCheck before wxLogin
            // runs.
            LoginSmsContentView(
                loginVm = loginVm,
                onPhoneSend = smsFeeSend,
                sizeModifier = { mdf.size(60.hsp) },
                stackPadding = { it.padding(bottom = 14.vsp) },
                wxButtonModifier = {
                    it.xNoRippleClickable { loginVm.privacyCheck(context) { context.wxLogin() } }
                },
                onPhoneChange = { loginVm.phone.value = it },
                sendButton = {
                    btnMain(
                        "获取验证码",
                        height = 45,
                        textSize = 15,
                        fontWeight = FontWeight.SemiBold,
                        modifier = { it.xPrimary().fillMaxWidth() }
                    ) { smsFeeSend() }
                }
            )
        }
    }
}

/**
 * 验证码登录 content: app icon, phone field, the send button, then the WeChat button unless
 * AppConfig.hideWechatLogin is set. The keyboard's Done on the phone field sends like the button.
 */
@Composable
fun LoginSmsContentView(
    loginVm: LoginVm,
    onPhoneSend: () -> Unit,
    sizeModifier: (Modifier) -> Modifier,
    stackPadding: (Modifier) -> Modifier,
    wxButtonModifier: (Modifier) -> Modifier,
    onPhoneChange: (String) -> Unit,
    sendButton: @Composable () -> Unit,
) {
    Column(mdf.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        40.vSpacer()
        // sizeModifier is applied to the icon's modifier, so the caller sets its dimensions.
        MyResourceImage(R.mipmap.ic_app_icon, modifier = { sizeModifier(it) })
        18.vSpacer()
        MyBlackText("验证码登录", fontSize = 24, fontWeight = FontWeight.SemiBold)
        50.vSpacer()
        MyLoginTitleView("手机号")
        15.vSpacer()
        Row(
            modifier = mdf.fillMaxWidth().padding(horizontal = 30.hsp).height(45.vsp).xInputBorder(radius = 8.hsp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            22.hSpacer()
            MyBlackText("+86", singleLine = true)
            // The field is controlled. It shows loginVm.phone, so a keystroke appears only after
            // onPhoneChange stores it back there. Input is capped at 11 digits on a numeric
            // keyboard.
            MyInput(
                text = loginVm.phone.value,
                hint = "请输入手机号",
                hintColor = Color.Black.copy(alpha = 0.3f),
                onChange = onPhoneChange,
                maxLines = 1,
                maxLength = 11,
                imeType = MImeTypeEn.Done,
                inputType = MInputTypeEn.NUMBER,
                textSize = 16,
                onImeGo = { onPhoneSend() },
            )
        }
        29.vSpacer()
        MPadding(30) { sendButton() }
        25.vSpacer()
        MyCustomText(
            "未注册手机验证后直接作为账号登录", fontSize = 12,
            color = "#FF181939".xComposeColor.copy(.4f),
            fontWeight = FontWeight.SemiBold
        )
        50.vSpacer()
        MyCustomText("or", fontSize = 15, color = Color.Black.copy(.4f))
        18.vSpacer()
        // The receiver `this` is the stack's own modifier, which stackPadding extends. The WeChat
        // button's click behaviour comes entirely from wxButtonModifier.
        VisibleStack(!AppConfig.hideWechatLogin, onModifier = { stackPadding(this) }) {
            buttonLogin(UIChooseItem("微信登录", R.mipmap.ic_wechat), onModifier = wxButtonModifier)
        }
    }
}

@Preview(showBackground = true)
@Composable
fun LoginSmsSendScreenPreview() {
    // In preview no app context exists, so this relies on the newInstance branch in
    // LoginSmsSendScreen rather than viewModel().
    LoginSmsSendScreen()
}
