/*
 * Builds a passwordless login page: a top link to password login, the app icon and welcome text, a
 * one-key phone login area, optional WeChat, SMS and anonymous login buttons, and a privacy
 * consent row. On launch, XLaunchInit resets the local consent flag and asks
 * appViewModel.checkPrivacy, whose callback writes the result back. LoginPhoneNo watches that flag
 * with a LaunchedEffect to decide whether the one-key login area shows. The anonymous button
 * reports its icon bounds into rectState, which the SMS button's content reads. The checkbox uses
 * vm.isPrivacyAgreed, which is a separate state from the flag passed to LoginPhoneNo.
 */
package com.leaf.game.edh.ui.login

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel
import com.leaf.composelib.ComposeLibApp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.vsp
import com.leaf.composelib.ext.xComposeColor
import com.leaf.composelib.ext.hSpacer
import com.leaf.composelib.ext.vSpacer
import com.leaf.composelib.ext.xNoRippleClickable
import com.leaf.composelib.view.MPadding
import com.leaf.composelib.view.MyBlackText
import com.leaf.composelib.view.MyCustomText
import com.leaf.composelib.view.MyGrayText
import com.leaf.composelib.view.MyResourceImage
import com.leaf.game.edh.R
import com.leaf.game.edh.base.UIChooseItem
import com.leaf.game.edh.base.appViewModel
import com.leaf.game.edh.config.AppConfig
import com.leaf.game.edh.other.XLaunchInit
import com.leaf.game.edh.view.VisibleStack
import com.leaf.game.edh.view.ZStack
import com.leaf.game.edh.view.buttonLogin
import com.leaf.game.edh.view.MyCheckBox
import com.leaf.game.edh.other.HomeLayout

@Composable
fun LoginNoPasswordScreen() {
    // This context is captured once here and passed to both checkPrivacy and LoginPhoneNo; the
    // consent row further down reads its own LocalContext instead.
    val context = LocalContext.current

    // Without an app context (e.g. in previews) the view model is created directly
    val vm = if (ComposeLibApp.context.get() == null)
        // Reflective construction only works if LoginVm has a public no-argument constructor;
        // otherwise it throws at composition.
        LoginVm::class.java.newInstance()
    else
        viewModel<LoginVm>()

    // Starts false and is kept across recompositions by remember; only the launch block and the
    // checkPrivacy callback write it.
    val isPrivacyAgree = remember {
        mutableStateOf(false)
    }

    // Setting the flag to false before the check means the effect in LoginPhoneNo sees a
    // false-to-true change whenever checkPrivacy reports true, so its effect restarts.
    XLaunchInit(false) {
        isPrivacyAgree.value = false
        appViewModel.checkPrivacy(context) { isPrivacyAgree.value = it }
    }

    LoginTopShadeWrapView {
        Column(
            modifier = mdf.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally, // Column child horizontal alignment
            verticalArrangement = Arrangement.Top // Column child vertical arrangement
        ) {
            // Despite the name, this vertical-scaled value is used as the end padding that keeps
            // the top-right link away from the edge.
            val statusBarHsp = 25.vsp

            15.vSpacer()
            Box(
                modifier = mdf.fillMaxWidth().padding(end = statusBarHsp).alpha(1f),
                contentAlignment = Alignment.TopEnd
            ) {
                // Tapping the top-right text runs HideLoginHome with no ripple; the 5.hsp padding
                // enlarges the touch area around the text.
                MyCustomText(
                    "密码登录",
                    color = "#FFEC5F2E".xComposeColor,
                    modifier = mdf.padding(5.hsp)
                        .xNoRippleClickable(onClick = HideLoginHome)
                )
            }


            25.vSpacer()
            // APP Icon
            MyResourceImage(
                resId = R.mipmap.ic_app_icon,
                modifier = { IconSizeModifier(it) }
            )
            18.vSpacer()
            MyBlackText(
                "欢迎来到星医快检",
                fontSize = 24,
                textSize = 4,
                fontWeight = FontWeight.SemiBold
            )
            52.vSpacer()
            MyBlackText("", fontSize = 28, fontWeight = FontWeight.SemiBold)
            5.vSpacer()
            MyGrayText("", size = 12)
            29.vSpacer()
            // Applies 30 units of side padding around the one-key login area so that it lines up
            // with the 30.hsp padding of the buttons and consent row below.
            MPadding(30) {
                LoginPhoneNo(isPrivacyAgree, vm, context)
            }
            25.vSpacer()
            MyCustomText(
                "未注册手机验证后直接作为账号登录", fontSize = 12,
                color = "#FF181939".xComposeColor.copy(.4f),
                fontWeight = FontWeight.SemiBold
            )
            100.vSpacer()
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                MyCustomText("or", fontSize = 15, color = Color.Black.copy(.4f))
            }
            18.vSpacer()
            // Shared between the two login buttons. The anonymous button writes its bounds through
            // onIconBoundChange, and SmsLoginZStackContent reads them. It holds Rect.Zero until the first
            // position is reported, because the SMS row is composed before the anonymous button.
            val rectState = remember {
                mutableStateOf(Rect.Zero)
            }
            // The WeChat button is composed only when AppConfig.hideWechatLogin is false; when it
            // is hidden, the SMS row moves up directly under the divider text.
            VisibleStack(
                !AppConfig.hideWechatLogin,
                onModifier = { StackPaddingModifier(this) },
                content = { WechatLoginButton(vm, context)(this) }
            )

            // Verification code login
            val smsItem = UIChooseItem("验证码登录", R.mipmap.ic_login_btn_no_sms)
            // The whole 45.vsp-high rounded row is the tap target for SmsLoginNavigate; its
            // content is built from smsItem and the icon bounds in rectState.
            ZStack(
                modifier = mdf.fillMaxWidth().padding(horizontal = 30.hsp).height(45.vsp)
                    .background(
                        "#FFD7DADF".xComposeColor.copy(.3f),
                        shape = RoundedCornerShape(12.hsp)
                    )
                    .xNoRippleClickable(onClick = SmsLoginNavigate),
                content = { SmsLoginZStackContent(rectState, smsItem)(this) }
            )

            14.vSpacer()
            // Anonymous login
            val anonymousItem = UIChooseItem("匿名登录", R.mipmap.ic_login_btn_no_name)
            // onIconBoundChange is what keeps rectState current; without it the SMS content would only
            // ever see Rect.Zero.
            buttonLogin(
                data = anonymousItem,
                onIconBoundChange = { it?.let(IconRectCallback(rectState)) },
                onModifier = ::LoginButtonModifier
            )

            37.vSpacer()
            Row( // Show all items in a row horizontally
                modifier = mdf.fillMaxWidth().padding(horizontal = 30.hsp),
                horizontalArrangement = Arrangement.Start, // Row child horizontal alignment
                verticalAlignment = Alignment.CenterVertically // Row child vertical alignment
            ) {
                val rowContext = LocalContext.current
                // 复选框
                val privacyAgree by remember { vm.isPrivacyAgreed }
                // PrivacyAgreedChange(vm) builds the change handler, so the checkbox's new value
                // is handled through the view model rather than in this composable.
                MyCheckBox(
                    privacyAgree,
                    onCheckedChange = PrivacyAgreedChange(vm),
                )
                2.hSpacer()
                MyCustomText(
                    "我已阅读并同意", fontSize = 12,
                    color = "#FF9E9EAB".xComposeColor
                )
                // Each agreement title is a separate no-ripple link that opens its own alert with
                // rowContext: this one uses ShowFirstAlert, the privacy title below uses
                // ShowSecondAlert.
                MyBlackText(
                    "用户协议", fontSize = 12, fontWeight = FontWeight.SemiBold,
                    modifier = mdf.xNoRippleClickable(onClick = ShowFirstAlert(rowContext))
                )
                MyCustomText(
                    "和", fontSize = 12,
                    color = "#FF9E9EAB".xComposeColor
                )
                MyBlackText(
                    "隐私政策", fontSize = 12, fontWeight = FontWeight.SemiBold,
                    modifier = mdf.xNoRippleClickable(onClick = ShowSecondAlert(rowContext))
                )
                MyCustomText(
                    "并理解相关内容", fontSize = 12,
                    color = "#FF9E9EAB".xComposeColor
                )
            }
        }
        // Composed after the Column inside LoginTopShadeWrapView, so its placement depends on that
        // wrapper and on LoginNoPasswordScreenModifier rather than on the column flow.
        MyResourceImage(resId = R.mipmap.ic_login_start, modifier = { LoginNoPasswordScreenModifier(it) })
    }
}

/**
 * The one-key login button. isPrivacyAgree is what checkPrivacy reported: true when consent was
 * only just given, so pre-login waits for the SDK to start; the button shows once pre-login passes.
 */
@Composable
fun LoginPhoneNo(isPrivacyAgree: MutableState<Boolean>, vm: LoginVm, context: Context) {
    // Starts false, so the one-key area stays hidden until ShowOneKeyLogin sets it after
    // pre-login.
    val isOneKeyLoginShow = remember { mutableStateOf(false) }
    // Keyed on the flag's value, so each change cancels any running block and starts a new one
    // with the current value; a false-to-false write does not restart it.
    LaunchedEffect(isPrivacyAgree.value) {
        ShowOneKeyLogin(isOneKeyLoginShow)(isPrivacyAgree.value)
    }
    // The Box scope is passed to the function that OneKeyLoginZStack returns, and that function
    // uses isOneKeyLoginShow to decide what is drawn.
    Box { OneKeyLoginZStack(isOneKeyLoginShow, vm, context)(this) }
}

@Preview
@Composable
fun LoginScreen2Preview() {
    // The preview wraps the screen in HomeLayout; with no app context there, the view model is
    // created through the reflective path at the top of the screen.
    HomeLayout {
        LoginNoPasswordScreen()
    }
}
