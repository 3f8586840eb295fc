/*
 * Shows the SMS code step of phone login: four one-digit cells, a login button and a resend link.
 * On entry, and again whenever the login account in appViewModel changes, it marks privacy as
 * agreed, copies the account into LoginVm.phone and starts a countdown from 60 in CounterVm, so
 * resending is blocked at first. The login button joins the four cells and calls smsLogin only
 * when all four are filled. Resending works only once the counter is cleared, and the countdown
 * restarts from the send callback. SmsCodeInputView is the single bordered cell whose border and
 * underline light up while it has focus.
 */
package com.leaf.game.edh.ui.login

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import com.leaf.composelib.ext.hSpacer
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.xComposeColor
import com.leaf.composelib.ext.xNoRippleClickable
import com.leaf.composelib.view.MyCustomText
import com.leaf.game.edh.base.NaviState
import com.leaf.game.edh.base.appViewModel
import com.leaf.game.edh.base.send
import com.leaf.game.edh.config.xnRoute
import com.leaf.game.edh.config.xn_graph
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel
import com.leaf.composelib.ComposeLibApp
import com.leaf.composelib.ext.vSpacer
import com.leaf.composelib.ext.vsp
import com.leaf.composelib.ui.DefaultFrame
import com.leaf.composelib.view.MImeTypeEn
import com.leaf.composelib.view.MInputTypeEn
import com.leaf.composelib.view.MPadding
import com.leaf.composelib.view.MyBlackText
import com.leaf.composelib.view.MyInput
import com.leaf.composelib.view.MyResourceImage
import com.leaf.composelib.view.btnMain
import com.leaf.game.edh.R
import com.leaf.game.edh.api.SmsTypeEn
import com.leaf.game.edh.ext.xPhoneInsertSpace
import com.leaf.game.edh.other.HomeLayout
import com.leaf.game.edh.view.xInputBorder
import com.leaf.game.edh.view.xPrimary

/**
 * Top bar action passed to HomeLayout below. Tapping it sets isLoginHome to false and then sends a
 * back-navigation to the login route.
 */
private val lambda_1: @Composable RowScope.() -> Unit = {
    MyCustomText(
        text = "账号登录",
        color = "#FFEC5F2E".xComposeColor,
        fontWeight = FontWeight.SemiBold,
        modifier = mdf.padding(5.hsp).xNoRippleClickable {
            appViewModel.isLoginHome.value = false
            NaviState.BackRoute(xn_graph.dest.login.xnRoute).send()
        },
    )
    25.hSpacer()
}


private val lambda_2: @Composable ColumnScope.() -> Unit = {
    SmsCodeInputScreen()
}

// 验证码输入
@Composable
fun SmsCodeInputScreen() {
    // Without an app context (e.g. in previews) the view models are created directly
    val vm: LoginVm = if (ComposeLibApp.context.get() == null) {
        LoginVm::class.java.newInstance()
    } else {
        viewModel()
    }
    val counterVm: CounterVm = if (ComposeLibApp.context.get() == null) {
        CounterVm::class.java.newInstance()
    } else {
        viewModel()
    }
    // The remaining countdown, shown in the resend label while the timer runs.
    val timeout = counterVm.timerCountDown.collectAsState().value
    // The collected account keys the launch effect and is shown after "+86" in the sent-to line.
    val account = appViewModel.loginAccount.collectAsState().value
    // Keyed on account, so it reruns when loginAccount emits a new value, not on every
    // recomposition. Each run restarts the countdown at 60.
    LaunchedEffect(account) {
        vm.isPrivacyAgreed.value = true
        vm.phone.value = appViewModel.loginAccount.value
        counterVm.initTimerCountDown(60)
    }
    LoginTopShadeWrapView {
        HomeLayout(hasAction = true, actionView = lambda_1) {
            34.vSpacer()
            MyResourceImage(R.mipmap.ic_phone_sms, modifier = { mdf.size(38.hsp) })
            25.vSpacer()
            MyBlackText(
                "输入验证码",
                fontSize = 24,
                fontWeight = FontWeight.SemiBold,
                modifier = mdf.padding(start = 30.hsp),
            )
            14.vSpacer()
            Row(verticalAlignment = Alignment.CenterVertically) {
                MyBlackText("已发送 4 位数验证码至", fontSize = 13, alpha = .4f)
                11.hSpacer()
                MyBlackText("+86 ${account.xPhoneInsertSpace()} ", alpha = .6f)
            }
            46.vSpacer()
            // 个别输入
            var code1 by remember { mutableStateOf("") }
            var code2 by remember { mutableStateOf("") }
            var code3 by remember { mutableStateOf("") }
            var code4 by remember { mutableStateOf("") }
            // Cells are laid out left to right. Only the first takes focus initially, and only the
            // last uses the Done action.
            Row(modifier = mdf.padding(horizontal = 30.hsp), verticalAlignment = Alignment.Top) {
                SmsCodeInputView(isLast = false, isFirst = true, onValueChange = { code1 = it })
                30.hSpacer()
                SmsCodeInputView(onValueChange = { code2 = it })
                30.hSpacer()
                SmsCodeInputView(onValueChange = { code3 = it })
                30.hSpacer()
                SmsCodeInputView(isLast = true, onValueChange = { code4 = it })
            }
            34.vSpacer()
            MPadding(30) {
                btnMain(
                    "进入星医快检",
                    fontWeight = FontWeight.SemiBold,
                    height = 45,
                    fontSize = 15,
                    modifier = { it.xPrimary().fillMaxWidth() },
                ) {
                    // Cells are joined in order, and an empty cell shortens the result. For
                    // example, "1", "2", "", "4" gives "124" with length 3, so the click returns
                    // without logging in.
                    val code = "$code1$code2$code3$code4"
                    if (code.length < 4) return@btnMain
                    // vm.code is set before smsLogin is called; vm.phone was already filled by the
                    // launch effect.
                    vm.code.value = code.trim()
                    vm.smsLogin()
                }
            }
            20.vSpacer()
            // The label reads "重新获取" alone when the timer is cleared and appends the seconds
            // otherwise, for example "重新获取 (37s)".
            MyBlackText(
                "重新获取${if (counterVm.isTimerCleared()) "" else " (${timeout}s)"}",
                alpha = .4f,
                fontWeight = FontWeight.SemiBold,
                modifier = mdf.xNoRippleClickable {
                    if (counterVm.isTimerCleared()) {
                        // Sends a LOGIN code to vm.phone only when the timer is cleared. The
                        // countdown restarts at 60 inside the send callback.
                        vm.sendCommonSms(vm.phone.value, SmsTypeEn.LOGIN) {
                            counterVm.initTimerCountDown(60)
                        }
                    }
                },
            )
        }
    }
}

/**
 * One code cell: a 45 square with a border that is 1 thick while focused and 0 otherwise, an
 * underline coloured only while focused, and an input holding at most one digit. The first cell
 * takes initial focus.
 */
@Composable
fun SmsCodeInputView(
    isLast: Boolean = false,
    isFirst: Boolean = false,
    onValueChange: (String) -> Unit = { },
) {
    // 是否聚焦
    var isFocused by remember { mutableStateOf(false) }
    // 背景框
    Box(
        modifier = mdf.size(45.hsp)
            .xInputBorder(
                thick = if (isFocused) 1 else 0,
            ),
        contentAlignment = Alignment.Center,
    ) {
        // 下划线
        Box(
            modifier = mdf.fillMaxSize()
                .padding(bottom = 10.vsp),
            contentAlignment = Alignment.BottomCenter,
        ) {
            // The 17 by 2 underline keeps its size when unfocused and only turns transparent, so
            // the cell layout does not shift when focus changes.
            Box(
                mdf
                    .width(17.hsp)
                    .height(2.vsp)
                    .background(
                        color = if (isFocused) "#FFEC5F2E".xComposeColor
                        else Color.Transparent,
                        shape = RoundedCornerShape(12.hsp),
                    )
            )
        }
        // 验证码输入框
        MyInput(
            placeholder = "",
            fontSize = 26,
            bgColor = Color.Transparent,
            onValueChange = { onValueChange.invoke(it) },
            lines = 1,
            maxLength = 1,
            singleLine = true,
            isInitFocus = isFirst,
            keyboardType = MInputTypeEn.NUMBER,
            imeType = if (isLast) MImeTypeEn.Done else MImeTypeEn.Next,
            onFocusChange = { isFocused = it },
            modifier = { mdf.widthIn(20.hsp, 26.hsp) },
        )
    }
}

@Composable
@Preview(name = "Light_zh_CN", group = "AppCommon", showBackground = true, locale = "zh-rCN")
fun SmsCodeInputScreenPreview() {
    // Renders the screen inside DefaultFrame with the zh-rCN locale.
    DefaultFrame {
        SmsCodeInputScreen()
    }
}
