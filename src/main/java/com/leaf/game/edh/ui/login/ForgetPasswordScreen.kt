/*
 * Builds the forgot-password screen in Compose, where the user enters a phone number and asks for
 * an SMS verification code. Each edit to the input is written into the LoginVm's phone state.
 * Tapping the button calls sendForgetPasswordSms on the view model, and its callback navigates to
 * the SMS verification destination with that phone and the type "findPassword". A preview
 * composable renders the screen inside a DefaultFrame without a toolbar.
 */
package com.leaf.game.edh.ui.login

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel

import com.leaf.composelib.ComposeLibApp
import com.leaf.composelib.ext.hSpacer
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vSpacer
import com.leaf.composelib.ext.vsp
import com.leaf.composelib.ui.DefaultFrame
import com.leaf.composelib.view.MImeTypeEn
import com.leaf.composelib.view.MInputTypeEn
import com.leaf.composelib.view.btnMain
import com.leaf.composelib.view.MyInput
import com.leaf.composelib.view.MPadding
import com.leaf.composelib.view.MyBlackText
import com.leaf.game.edh.config.xn_graph
import com.leaf.game.edh.config.xnRouteGo
import com.leaf.game.edh.other.HomeLayout
import com.leaf.game.edh.view.xInputBorder
import com.leaf.game.edh.view.xPrimary

@Composable
fun ForgetPasswordScreen() {

    // Without an app context the view model is created directly instead of via a ViewModelStoreOwner
    val vm: LoginVm = if (ComposeLibApp.context.get() == null) {
        // Reflectively calls the no-argument constructor, so LoginVm must keep a public one for
        // this path to work.
        LoginVm::class.java.newInstance()
    } else {
        // Scopes the instance to the nearest ViewModelStoreOwner, so later recompositions and the
        // click handler share one view model.
        viewModel()
    }

    LoginTopShadeWrapView {
        HomeLayout {
            47.vSpacer()

            MyBlackText(
                text = "忘记密码", fontSize = 24,
                modifier = mdf.padding(start = 30.hsp),
                fontWeight = FontWeight.SemiBold,
            )


            47.vSpacer()

            MyLoginTitleView("手机号")

            15.vSpacer()

            Row(
                modifier = mdf
                    .fillMaxWidth()
                    .padding(horizontal = 30.hsp)
                    .height(45.vsp)
                    .xInputBorder(radius = 8.hsp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                22.hSpacer()

                // The +86 prefix is display only and is never written into vm.phone, so phone
                // holds just the digits the user typed.
                MyBlackText("+86")

                // No value is bound back from the view model, and each change replaces vm.phone
                // with the whole current text.
                MyInput(
                    placeholder = "请输入手机号",
                    hintColor = Color.Black.copy(alpha = 0.3f),
                    onValueChange = {
                        vm.phone.value = it
                    },
                    maxLines = 1,
                    inputType = MInputTypeEn.NUMBER,
                    imeType = MImeTypeEn.Done,
                    fontSize = 16,
                )

            }


            34.vSpacer()

            MPadding(30) {

                btnMain(
                    text = "获取验证码",
                    height = 45,
                    fontWeight = FontWeight.SemiBold,
                    modifier = {
                        it.xPrimary().fillMaxWidth()
                    },
                    onClick = {
                        vm.sendForgetPasswordSms {
                            // Navigation happens only when sendForgetPasswordSms invokes this
                            // callback, and vm.phone is read at that moment, so the latest typed
                            // number is passed on.
                            xnRouteGo(
                                xn_graph.dest.passwordChangeSmsVerify,
                                PasswordChangeSmsInvoke(
                                    type = "findPassword",
                                    phone = vm.phone.value
                                )
                            )
                        }
                    }
                )

            }

        }

    }
}

@Composable
@Preview(showBackground = true)
fun ForgetPasswordScreenPreview() {
    // DefaultFrame with hasToolBar = false gives the screen a frame without a toolbar for the
    // preview.
    DefaultFrame(hasToolBar = false) {
        ForgetPasswordScreen()
    }
}
