/*
 * Builds the phone-and-password login screen and the background wrappers it sits in.
 * LoginTopShadeWrapView and xWindowMainBackground each paint a bitmap resource behind their
 * content inside drawBehind. The first uses a fixed dp size and the second scales to the layout
 * width. LoginScreen obtains a LoginVm, then stacks a header, the phone and password inputs, the
 * password-login button, optional WeChat and anonymous buttons and the agreement row inside the
 * top-shade wrapper. Input edits and the agreement checkbox reach the view model through SetPhone,
 * SetCodeOrPassword and SetPrivacyAgreed, and the login buttons receive the same vm and context.
 */
package com.leaf.game.edh.ui.login

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.leaf.composelib.ComposeLibApp
import com.leaf.composelib.ext.hSpacer
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vSpacer
import com.leaf.composelib.ext.vsp
import com.leaf.composelib.ext.xClickable
import com.leaf.composelib.ext.xComposeColor
import com.leaf.composelib.ext.xNoRippleClickable
import com.leaf.composelib.view.MImeTypeEn
import com.leaf.composelib.view.MInputTypeEn
import com.leaf.composelib.view.MPadding
import com.leaf.composelib.view.MyBlackText
import com.leaf.composelib.view.MyCustomText
import com.leaf.composelib.view.MyInput
import com.leaf.composelib.ext.showBottomComposeAlert
import com.leaf.composelib.view.MyResourceImage
import com.leaf.game.edh.R
import com.leaf.game.edh.base.UIChooseItem
import com.leaf.game.edh.config.AppConfig
import com.leaf.game.edh.other.HomeLayout
import com.leaf.game.edh.view.MyCheckBox
import com.leaf.game.edh.view.VisibleStack
import com.leaf.game.edh.view.buttonLogin
import com.leaf.game.edh.view.xInputBorder

@Composable
fun LoginTopShadeWrapView(content: @Composable BoxScope.() -> Unit) {
    // The bitmap is loaded during composition, so the drawBehind block below can draw it on every
    // frame without loading it again.
    val bgImage = ImageBitmap.imageResource(R.mipmap.bg_login_top)
    MPadding(onModifier = {
        //顶部样式绘制
        drawBehind {
            // The whole source bitmap is stretched into a fixed 389 by 450 dp box at the top-left
            // corner, whatever the wrapper's size or the bitmap's aspect ratio. roundToPx uses the
            // draw scope's density, so at density 3 the box is 1167 by 1350 px.
            val imageW = 389
            val imageH = 450
            drawImage(
                image = bgImage,
                srcOffset = IntOffset.Zero,
                srcSize = IntSize(bgImage.width, bgImage.height),
                dstOffset = IntOffset.Zero,
                dstSize = IntSize(imageW.dp.roundToPx(), imageH.dp.roundToPx())
            )
        }
    }) {
        // content runs with the BoxScope receiver it was declared with, so callers can use Box
        // alignment and can emit siblings that overlap.
        content()
    }
}

/**
 * composed is what allows this modifier to call the composable imageResource. The bitmap is loaded
 * even when hasImage is false, and in that case only the drawing is skipped.
 */
fun Modifier.xWindowMainBackground(hasImage: Boolean = false): Modifier = composed {
    val bgImage = ImageBitmap.imageResource(R.mipmap.bg_mine_top)
    drawBehind {
        if (hasImage) {
            // The image spans the full layout width and keeps the bitmap's aspect ratio for its
            // height. For example, a 1080 px wide layout with a 750 by 600 bitmap gets 1080 * 600
            // / 750 = 864 px. The multiplication is done in Float before the division, so the
            // result is truncated only once by toInt.
            drawImage(
                image = bgImage,
                srcOffset = IntOffset.Zero,
                srcSize = IntSize(bgImage.width, bgImage.height),
                dstOffset = IntOffset.Zero,
                dstSize = IntSize(size.width.toInt(), (size.width * bgImage.height / bgImage.width).toInt())
            )
        }
    }
}

@Composable
fun MineBgShadeWrapView(content: @Composable  () -> Unit) {
    // hasImage is fixed to true here, so the mine-top bitmap is always painted behind this
    // wrapper's content.
    MPadding(onModifier = { xWindowMainBackground(hasImage = true) }) {
        content()
    }
}

@Composable
fun LoginScreen() {
    //没有应用上下文时直接创建实例
    val vm: LoginVm = if (ComposeLibApp.context.get() == null) {
        // This reflective path needs a public no-argument constructor on LoginVm, and the instance
        // it creates is not held by any ViewModelStore.
        LoginVm::class.java.newInstance()
    } else {
        // viewModel() returns the instance held by the current ViewModelStoreOwner, so it survives
        // recomposition and configuration changes.
        viewModel()
    }
    // The same context is handed to both the password and WeChat login buttons.
    val context = LocalContext.current

    LoginTopShadeWrapView {
        Column(
            modifier = mdf.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            15.vSpacer()
            Box(mdf
                .fillMaxWidth()
                .padding(end = 25.vsp), contentAlignment = Alignment.TopEnd) {
                // The click handler is the function reference ShowLoginHome, which is passed on
                // without any arguments.
                MyCustomText(
                    "免密码登录",
                    color = "#FFEC5F2E".xComposeColor, modifier = mdf.padding(5.hsp).xNoRippleClickable(onClick = ::ShowLoginHome)
                )
            }
            25.vSpacer()
            // The modifier lambda returns its receiver unchanged.
            MyResourceImage(R.mipmap.ic_app_icon) { this }
            18.vSpacer()
            MyBlackText(
                text = "欢迎来到示例应用",
                textSize = 24,
                level = 4,
                fontWeight = FontWeight.SemiBold,
            )
            50.vSpacer()
            MyLoginTitleView("手机号")
            15.vSpacer()

            // Both input rows share 30 horizontal padding, a 45 height and an 8-radius border, so
            // the phone and password boxes line up.
            Row(modifier = mdf
                .fillMaxWidth()
                .padding(horizontal = 30.hsp)
                .height(45.vsp).xInputBorder(radius = 8.hsp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start) {
                22.hSpacer()
                MyBlackText("+86", singleLine = true)
                // The numeric keyboard and Next move focus toward the password field. Each edit is
                // pushed to SetPhone as typed.
                MyInput(
                    hint = "请输入手机号",
                    hintColor = Color.Black.copy(alpha = 0.3f),
                    onChange = SetPhone(vm),
                    maxLines = 1,
                    imeType = MImeTypeEn.Next,
                    inputType = MInputTypeEn.NUMBER,
                    textSize = 16
                )
            }
            12.vSpacer()
            MyLoginTitleView("密码")
            15.vSpacer()
            Row(modifier = mdf
                .fillMaxWidth()
                .padding(horizontal = 30.hsp)
                .height(45.vsp).xInputBorder(radius = 8.hsp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start) {
                // Done closes the sequence started by the phone field. Each edit goes to
                // SetCodeOrPassword.
                MyInput(
                    hint = "请输入密码",
                    hintColor = Color.Black.copy(alpha = 0.3f),
                    isSecure = true,
                    onChange = SetCodeOrPassword(vm),
                    maxLines = 1,
                    imeType = MImeTypeEn.Done,
                    textSize = 16
                )
            }
            7.vSpacer()
            Box(mdf.padding(end = 50.hsp).fillMaxWidth(), contentAlignment = Alignment.TopEnd){
                MyBlackText(
                    text = "忘记密码",
                    fontWeight = FontWeight.Medium,
                    modifier = mdf.xClickable(onClick = ::GoResetPasswordSmsSend)
                )
            }
            29.vSpacer()
            MPadding(30) {
                // PasswordLoginButton returns a function, and that function is called at once with
                // the MPadding scope as its receiver. This composes the button inside the 30
                // padding.
                PasswordLoginButton(vm, context)(this)
            }

            36.vSpacer()
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
                MyCustomText(text = "or", color = Color.Black.copy(alpha = 0.4f), textSize = 15)
            }
            18.vSpacer()
            // The WeChat button goes through VisibleStack and is shown only while
            // AppConfig.hideWechatLogin is false.
            VisibleStack(!AppConfig.hideWechatLogin) {
                WxLoginButtonContent(vm, context)(this)
            }
            // The anonymous login button takes its modifier from NoRippleClickModifier and
            // receives no vm or context.
            buttonLogin(UIChooseItem("匿名登录", R.mipmap.ic_login_btn_no_name), onModifier = NoRippleClickModifier)
            37.vSpacer()
            //勾选协议条款
            Row(modifier = mdf
                .fillMaxWidth()
                .padding(horizontal = 30.hsp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start) {
                // remember keeps the object first returned by vm.isPrivacyAgreed. Because flag is
                // read through a property delegate, that object is a state holder, and reading
                // flag here makes this row recompose when its value changes.
                val flag by remember {
                    vm.isPrivacyAgreed
                }
                val ctx = LocalContext.current
                // The checkbox only reports the new value. The shown state changes once
                // SetPrivacyAgreed updates what flag reads.
                MyCheckBox(flag, onCheckedChange = SetPrivacyAgreed(vm))
                2.hSpacer()
                MyCustomText(
                    text = "我已阅读并同意",
                    color = "#FF9E9EAB".xComposeColor,
                    textSize = 12,
                )
                // A tap opens a bottom alert whose content is loginUserContractAlert, shown
                // through the composition's context.
                MyBlackText(
                    text = "用户协议",
                    textSize = 12,
                    fontWeight = FontWeight.SemiBold,
                    modifier = mdf.xNoRippleClickable { ctx.showBottomComposeAlert(content = loginUserContractAlert) }
                )
                MyCustomText(
                    text = "和",
                    color = "#FF9E9EAB".xComposeColor,
                    textSize = 12,
                )
                // A tap opens a bottom alert whose content is loginPrivacyAlert, in the same way
                // as the user-agreement link.
                MyBlackText(
                    text = "隐私政策",
                    textSize = 12,
                    fontWeight = FontWeight.SemiBold,
                    modifier = mdf.xNoRippleClickable { ctx.showBottomComposeAlert(content = loginPrivacyAlert) }
                )
                MyCustomText(
                    text = "并理解相关内容",
                    color = "#FF9E9EAB".xComposeColor,
                    textSize = 12,
                )
            }
        }

        // This image is emitted after the column in the same BoxScope, so it is drawn over the
        // column wherever the two overlap.
        MyResourceImage(R.mipmap.ic_login_start) { this }
    }
}


@Composable
fun MyLoginTitleView(title: String = "手机号", paddingStart: Int = 40,) {
    Box(mdf.fillMaxWidth().padding(start = paddingStart.hsp), contentAlignment = Alignment.TopStart,) {
        MyCustomText(
            text = title,
            color = "#FF434A50".xComposeColor.copy(alpha = 0.6f),
            fontWeight = FontWeight.SemiBold)
    }
}

@Preview(device = Devices.PIXEL_6_PRO, showBackground = true, showSystemUi =true)
@Composable
fun LoginScreenPreview() {
    // The preview renders HomeLayout with an empty content lambda on a Pixel 6 Pro frame with
    // system UI.
    HomeLayout {

    }
}
