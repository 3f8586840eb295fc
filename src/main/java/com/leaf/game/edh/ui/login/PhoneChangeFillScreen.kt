/*
 * Lets the user enter a new phone number and an SMS code to bind it, then finishes the phone
 * change. LoginVm receives the typed phone and code, and CounterVm drives the resend countdown
 * shown beside the code field. A code can be requested only while the counter is cleared, and the
 * countdown restarts from the send request's callback. The timer is cleared when the screen leaves
 * composition. The finish button does nothing until the code has at least four characters; it then
 * submits the change with the code carried by the invoke argument and returns to the user info
 * screen.
 */
package com.leaf.game.edh.ui.login

import androidx.compose.foundation.layout.BoxScope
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
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.composed
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel
import com.leaf.composelib.ComposeLibApp
import com.leaf.composelib.ext.vSpacer
import com.leaf.composelib.ext.vsp
import com.leaf.composelib.view.MImeTypeEn
import com.leaf.composelib.view.MInputTypeEn
import com.leaf.composelib.view.MyBlackText
import com.leaf.composelib.view.MyInput
import com.leaf.composelib.view.btnMain
import com.leaf.game.edh.api.SmsTypeEn
import com.leaf.game.edh.config.AppStyle
import com.leaf.game.edh.other.HomeLayout
import com.leaf.game.edh.other.xWhiteCard
import com.leaf.game.edh.view.HStack
import com.leaf.game.edh.view.MyLineH
import com.leaf.game.edh.view.VStack
import com.leaf.game.edh.view.ZStack
import com.leaf.game.edh.view.xPrimary

/**
 * Top bar action text: tapping it sets isLoginHome to false first and then sends a back-navigation
 * to the login route, so the flag is already false when that route is reached.
 */
private val lambda_1: @Composable RowScope.() -> Unit = {
    MyCustomText(
        text = "账号登录",
        color = "#FFEC5F2E".xComposeColor,
        fontWeight = FontWeight.SemiBold,
        modifier = mdf.padding(5.5.hsp).xNoRippleClickable {
            appViewModel.isLoginHome.value = false
            NaviState.BackRoute(xn_graph.dest.login.xnRoute).send()
        },
    )
    25.hSpacer()
}


private val lambda_2: @Composable BoxScope.() -> Unit = {
    SmsCodeInputScreen()
}

// 需要验证新手机号
@Composable
fun PhoneChangeFillScreen(invoke: PhoneChangeFillInvoke? = null) {
    // Without an app context the view models are created directly
    val loginVm: LoginVm = if (ComposeLibApp.context.get() == null) {
        LoginVm::class.java.newInstance()
    } else {
        // viewModel() returns the instance held by the nearest ViewModelStoreOwner, so the typed
        // phone and code stay in one LoginVm across recompositions for that owner.
        viewModel()
    }
    val counterVm: CounterVm = if (ComposeLibApp.context.get() == null) {
        CounterVm::class.java.newInstance()
    } else {
        viewModel()
    }
    // Keyed on Unit, so it registers once per entry into composition. onDispose clears the
    // countdown when the screen leaves, so a running timer does not keep going in the CounterVm
    // after this screen is gone.
    DisposableEffect(Unit) {
        onDispose {
            counterVm.clearTimer()
        }
    }
    val timerCountDown by counterVm.timerCountDown.collectAsState()
    // The countdown converted to Int for the resend label; for example, a value of 42 shows as
    // "42s 重发".
    val second = timerCountDown.toInt()
    // Records whether the entered code is long enough to submit. The code field's onValueChange
    // sets it, and the finish button reads it for both its look and its click.
    val passValid = remember { mutableStateOf(false) }
    HomeLayout(title = "更换手机号") {
        30.vSpacer()
        HStack(
            mdf.padding(start = 28.hsp).fillMaxWidth(),
            true,
        ) {
            MyBlackText("已更换为旧手机号", fontSize = 17, fontWeight = FontWeight.Bold)
        }
        35.vSpacer()
        VStack(
            mdf
                .padding(horizontal = 20.hsp)
                .fillMaxWidth()
                .xWhiteCard()
                .padding(horizontal = 20.hsp),
        ) {
            26.vSpacer()
            MyBlackText("输入新手机号", maxLines = 1, fontWeight = FontWeight.SemiBold, modifier = mdf.fillMaxWidth())
            33.vSpacer()
            HStack(
                mdf.fillMaxWidth(),
                true,
                true,
            ) {
                ZStack(
                    mdf
                        .width(41.hsp)
                        .height(28.vsp)
                        .background("#FFF6F6F6".xComposeColor, RoundedCornerShape(8.hsp)),
                    isAlignMCenter = true,
                ) {
                    MyCustomText("+86", fontSize = 13)
                }
                25.hSpacer()
                // Each edit replaces loginVm.phone. The field takes digits only, at most 11
                // characters, and this value is later used as the SMS destination.
                MyInput(
                    placeholder = "输入新手机号",
                    fontSize = 18,
                    fontWeight = FontWeight.Bold,
                    onValueChange = {
                        loginVm.phone.value = it
                    },
                    maxLength = 11,
                    inputType = MInputTypeEn.NUMBER,
                    vPadding = 0,
                    sPadding = 0,
                    modifier = remember(this) { {it.weight(1f)} },
                )
            }
            7.vSpacer()
            MyLineH(0, 1f)
            26.vSpacer()
            MyBlackText("验证码", maxLines = 1, fontWeight = FontWeight.SemiBold, modifier = mdf.fillMaxWidth())
            33.vSpacer()
            HStack(
                mdf.fillMaxWidth(),
                true,
                true,
            ) {
                // Every change is written to loginVm.code. passValid becomes true once the code
                // has 4 or more characters: "123" keeps the finish button inert, and "1234"
                // enables it.
                MyInput(
                    placeholder = "请输入验证码",
                    fontSize = 18,
                    fontWeight = FontWeight.Bold,
                    inputType = MInputTypeEn.NUMBER,
                    imeType = MImeTypeEn.Done,
                    vPadding = 0,
                    sPadding = 0,
                    modifier = remember(this) { {it.weight(1f)} },
                    onValueChange = {
                        loginVm.code.value = it
                        passValid.value = it.length > 3
                    }
                )
                // Shows the request label while the timer is cleared and the remaining seconds
                // otherwise. Taps during the countdown do nothing.
                MyCustomText(
                    if (counterVm.isTimerCleared()) "获取验证码" else "${second}s 重发",
                    13,
                    textColor = AppStyle.primaryColor,
                    modifier = mdf.xNoRippleClickable(onClick = {
                        if (counterVm.isTimerCleared()) {
                            // Requests a BIND_NEW_PHONE code for whatever phone has been typed so
                            // far. The countdown from 60 starts only inside the sendCommonSms
                            // callback, not at tap time.
                            loginVm.sendCommonSms(loginVm.phone.value, SmsTypeEn.BIND_NEW_PHONE) {
                                counterVm.initTimerCountDown(60)
                            }
                        }
                    }),
                )
            }

            14.vSpacer()
            MyLineH(0, 1f)
            25.vSpacer()
            // The text colour and background both follow passValid: grey until the code is valid,
            // then white text on the primary style. The modifier lambda is remembered on the same
            // MutableState object, and composed reads passValid.value during composition, so the
            // background still changes when the value flips.
            btnMain("完成",
                height = 45,
                fontWeight = FontWeight.SemiBold,
                textColor =  if (!passValid.value) "#FFA9A9B4".xComposeColor else AppStyle.white, modifier = remember(passValid) {
                {it.composed {
                    if (passValid.value) this.xPrimary() else this.background("#FFF6F6F6".xComposeColor, AppStyle.roundR16)
                }.fillMaxWidth()}
            }) {
                if (passValid.value){
                    // invoke?.code is the code from PhoneChangeFillInvoke and is null when the
                    // screen is shown without one, as in the preview. The app navigates back to
                    // the user info route only inside this call's callback.
                    loginVm.changePhoneS2(invoke?.code){
                        send(NaviState.BackRoute(xn_graph.dest.userInfo.xnRoute))
                    }
                }
            }
            58.vSpacer()
        }

    }
}
@Preview(showBackground = true, showSystemUi = true)
@Composable
fun PhoneChangeFillScreenPreview(){
    PhoneChangeFillScreen()
}
