/*
 * Shows the SMS verification step shared by the change-phone, change-password and find-password
 * flows. The screen resolves the flow type, shows the bound phone number, and lets the user
 * request a code and type it in. The entered code and the phone number are kept in LoginVm, and
 * CounterVm runs the resend countdown. The next button then sends the user, with the code, to the
 * next screen for that flow, either directly or after a server check.
 */
package com.leaf.game.edh.ui.login

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.composed
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel

import com.leaf.composelib.ComposeLibApp
import com.leaf.composelib.ext.hSpacer
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.sText
import com.leaf.composelib.ext.vSpacer
import com.leaf.composelib.ext.xNoRippleClickable
import com.leaf.composelib.ext.xTextEmpty
import com.leaf.composelib.view.MImeTypeEn
import com.leaf.composelib.view.MInputTypeEn
import com.leaf.composelib.view.MyBlackText
import com.leaf.composelib.view.MyCustomText
import com.leaf.composelib.view.MyInput
import com.leaf.composelib.view.MyResourceImage
import com.leaf.composelib.view.btnMain
import com.leaf.game.edh.R
import com.leaf.game.edh.api.SmsTypeEn
import com.leaf.game.edh.base.appViewModel
import com.leaf.game.edh.config.AppStyle
import com.leaf.game.edh.config.xnRouteGo
import com.leaf.game.edh.config.xn_graph
import com.leaf.game.edh.ext.starMixPhone
import com.leaf.game.edh.other.HomeLayout
import com.leaf.game.edh.other.XLaunchInit
import com.leaf.game.edh.other.xWhiteCard
import com.leaf.game.edh.view.HStack
import com.leaf.game.edh.view.MyLineH
import com.leaf.game.edh.view.VStack
import com.leaf.game.edh.view.xPrimary

@Composable
fun PasswordChangeSmsVerifyScreen(invoke: PasswordChangeSmsInvoke? = null) {
    // The enum constant whose name matches the incoming type string is used; a null invoke or an
    // unknown string falls back to changePhone.
    val type = PasswordChangeSmsVerifyType.values().firstOrNull { it.name == invoke?.type }
        ?: PasswordChangeSmsVerifyType.changePhone
    // Holds appViewModel's userInfo state so that its changes recompose this screen and restart
    // the effect keyed on it.
    val userInfo by remember { appViewModel.userInfo }
    // Only the displayed form of the number, produced by starMixPhone. The raw number sent in
    // requests lives in loginVm.phone.
    var phoneNumber by remember { mutableStateOf("") }
    // Without an app context (e.g. in previews) the view models are created directly
    val loginVm: LoginVm = if (ComposeLibApp.context.get() == null) {
        // Reflection needs a public no-argument constructor on LoginVm, and the instance is not
        // scoped to any owner.
        LoginVm::class.java.newInstance()
    } else {
        viewModel()
    }
    val counterVm: CounterVm = if (ComposeLibApp.context.get() == null) {
        CounterVm::class.java.newInstance()
    } else {
        viewModel()
    }

    XLaunchInit {
        // A null or empty phone from the caller leaves both phone fields untouched.
        if (invoke?.phone.xTextEmpty) {
            return@XLaunchInit
        }
        invoke?.let {
            loginVm.phone.value = it.phone.sText
            phoneNumber = it.phone.sText.starMixPhone
        }
    }
    // Stops the countdown when the screen leaves composition, so a later visit starts with a
    // cleared timer.
    DisposableEffect(Unit) {
        onDispose {
            counterVm.clearTimer()
        }
    }
    // The countdown value is converted to whole seconds for the resend label.
    val second = counterVm.timerCountDown.collectAsState().value.toInt()

    // Runs again whenever userInfo changes. A non-empty bound phone overwrites whatever the invoke
    // supplied.
    LaunchedEffect(userInfo) {
        if (userInfo.phone.xTextEmpty) {
            return@LaunchedEffect
        }
        loginVm.phone.value = userInfo.phone.sText
        phoneNumber = userInfo.phone.sText.starMixPhone
    }

    HomeLayout(title = type.title) {
        30.vSpacer()
        // 个人信息
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
            modifier = mdf.padding(start = 28.hsp),
        ) {
            MyResourceImage(R.mipmap.ic_sms_verify_phone) {
                mdf.size(44.hsp)
            }
            13.hSpacer()
            Column {
                MyBlackText(
                    text = "验证当前绑定的手机号",
                    fontSize = 16,
                    maxLines = 1,
                    alpha = 0.4f
                )
                9.vSpacer()
                MyBlackText(
                    text = phoneNumber,
                    fontSize = 16,
                    maxLines = 1,
                    alpha = 0.8f
                )
            }
        }
        30.vSpacer()
        // 白色框
        VStack(
            modifier = mdf
                .padding(horizontal = 20.hsp)
                .fillMaxWidth()
                .xWhiteCard()
                .padding(horizontal = 20.hsp)
        ) {
            26.vSpacer()
            MyBlackText(
                text = "验证码",
                maxLines = 1,
                fontWeight = FontWeight.SemiBold,
                modifier = mdf.fillMaxWidth(),
            )
            33.vSpacer()
            // The input takes the remaining width through weight(1f), so the resend label keeps
            // only its natural size on the right.
            HStack(mdf.fillMaxWidth(), true, true) {
                // Each keystroke writes to loginVm.code, which the next button reads through
                // remembered state to decide whether it is enabled.
                MyInput(
                    inputType = MInputTypeEn.NUMBER,
                    imeType = MImeTypeEn.Done,
                    onValueChange = {
                        loginVm.code.value = it
                    },
                    placeholder = "请输入验证码",
                    fontSize = 18,
                    fontWeight = FontWeight.Bold,
                    modifier = { it.weight(1f) }
                )
                MyCustomText(
                    text = if (counterVm.isTimerCleared()) "获取验证码" else "${second}s 重发",
                    fontSize = 13,
                    fontColor = AppStyle.primaryColor,
                    modifier = mdf.xNoRippleClickable {
                        // Taps during a running countdown do nothing, so a second request cannot
                        // start before the timer ends.
                        if (counterVm.isTimerCounting()) {
                            return@xNoRippleClickable
                        }
                        // These branches compare the raw invoke type string rather than the
                        // resolved enum. When invoke is null, as in the preview, none of them
                        // matches.
                        if (invoke?.type == "changePhone") {
                            loginVm.sendCommonSms(
                                phone = loginVm.phone.value,
                                smsType = SmsTypeEn.CHANGE_PHONE,
                            ) {
                                // A 60-second countdown starts from the callback that
                                // sendCommonSms runs.
                                counterVm.initTimerCountDown(60)
                            }
                        }
                        if (invoke?.type == "findPassword") {
                            loginVm.sendCommonSms(
                                phone = loginVm.phone.value,
                                smsType = SmsTypeEn.FIND_PASSWORD,
                            ) {
                                counterVm.initTimerCountDown(60)
                            }
                        }
                        if (invoke?.type == "changePassword") {
                            loginVm.sendCommonSms(
                                phone = loginVm.phone.value,
                                smsType = SmsTypeEn.CHANGE_PASSWORD,
                            ) {
                                counterVm.initTimerCountDown(60)
                            }
                        }
                    }
                )

            }
            14.vSpacer()
            MyLineH(0, 1f)
            25.vSpacer()
            // 下一步按钮
            val code by remember { loginVm.code }
            // Enabled only from four characters up: "123" leaves the button disabled, "1234"
            // enables it.
            val isEnable = code.length > 3
            btnMain(
                text = type.btnNextText,
                height = 45,
                textColor = AppStyle.colorForButtonTitle(isEnable),
                modifier = {
                    it.composed {
                        // composed lets the background switch between the primary style and the
                        // grey rounded normal state as isEnable changes.
                        if (isEnable) xPrimary() else background(
                            color = AppStyle.colorBtnNormalState,
                            shape = AppStyle.roundR12
                        )
                    }.fillMaxWidth()
                },
                onClick = {
                    if (!isEnable) return@btnMain
                    if (type == PasswordChangeSmsVerifyType.changePhone) {
                        // Only the change-phone flow checks the code against the currently bound
                        // phone before navigating. The code is forwarded only from inside this
                        // callback.
                        loginVm.changePhoneVerifyS1(userInfo.phone.sText) {
                            xnRouteGo(
                                xn_graph.dest.phoneChangeFill, args = PhoneChangeFillInvoke(
                                    code = loginVm.code.value,
                                )
                            )
                        }
                    }
                    if (type == PasswordChangeSmsVerifyType.changePassword) {
                        // The change-password flow forwards the code without any check on this
                        // screen.
                        xnRouteGo(
                            xn_graph.dest.passwordChangeFill, args = PasswordChangeFillInvoke(
                                code = loginVm.code.value,
                            )
                        )
                    }
                    if (type == PasswordChangeSmsVerifyType.findPassword) {
                        // Password reset needs both the phone and the code, so both are passed on.
                        xnRouteGo(
                            xn_graph.dest.resetPassword,
                            args = ResetPasswordInvoke(
                                loginVm.phone.value,
                                code = loginVm.code.value,
                            )
                        )
                    }
                },
            )
            39.vSpacer()
        }

    }
}

@Preview
@Composable
fun PasswordChangeSmsVerifyScreenPreview() {
    // With no invoke the screen falls back to changePhone and shows an empty phone until userInfo
    // supplies one.
    PasswordChangeSmsVerifyScreen()
}
