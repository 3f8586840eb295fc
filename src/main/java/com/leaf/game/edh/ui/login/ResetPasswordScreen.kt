/*
 * Lets the user choose a new password and confirm it, then saves it through LoginVm and returns to
 * the login screen. The phone and code carried by the invoke argument are copied into the view
 * model at launch. The two password fields write password and passwordRetype on every edit.
 * PasswordInputView is the shared bordered field, with a tap-to-reveal eye icon, a 20-character
 * limit and a choice of Next or Done keyboard action.
 */
package com.leaf.game.edh.ui.login

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel
import com.leaf.composelib.ComposeLibApp
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.sText
import com.leaf.composelib.ext.vSpacer
import com.leaf.composelib.ext.vsp
import com.leaf.composelib.ext.xNoRippleClickable
import com.leaf.composelib.ui.DefaultFrame
import com.leaf.composelib.view.MImeTypeEn
import com.leaf.composelib.view.MPadding
import com.leaf.composelib.view.MyBlackText
import com.leaf.composelib.view.MyInput
import com.leaf.composelib.view.MyResourceImage
import com.leaf.composelib.view.btnMain
import com.leaf.game.edh.R
import com.leaf.game.edh.base.NaviState
import com.leaf.game.edh.base.send
import com.leaf.game.edh.config.xnRoute
import com.leaf.game.edh.config.xn_graph
import com.leaf.game.edh.other.HomeLayout
import com.leaf.game.edh.other.XLaunchInit
import com.leaf.game.edh.view.xInputBorder
import com.leaf.game.edh.view.xPrimary

private val lambda_1: @Composable ColumnScope.() -> Unit = {
    ResetPasswordScreen()
}

@Composable
fun ResetPasswordScreen(invoke: ResetPasswordInvoke? = null) {
    // Without an app context the view model is created directly instead of through the store owner
    val vm: LoginVm = if (ComposeLibApp.context.get() == null) {
        LoginVm::class.java.newInstance()
    } else {
        // viewModel() gives the instance owned by the nearest ViewModelStoreOwner. The values
        // copied in at launch and the typed passwords therefore stay in one LoginVm across
        // recompositions.
        viewModel()
    }
    // Copies phone and code from invoke into vm through sText. When invoke is null, vm keeps
    // whatever phone and code it already holds.
    XLaunchInit(false) {
        if (invoke != null) {
            vm.phone.value = invoke.phone.sText
            vm.code.value = invoke.code.sText
        }
    }

    LoginTopShadeWrapView {
        HomeLayout {
            45.vSpacer()
            MyBlackText(
                "重置密码",
                fontSize = 24,
                fontWeight = FontWeight.SemiBold,
                modifier = mdf.padding(start = 30.hsp)
            )
            47.vSpacer()
            MyLoginTitleView("重置密码")
            15.vSpacer()
            PasswordInputView(
                "请输入密码",
                onValueChange = { vm.password.value = it }
            )
            25.vSpacer()
            MyLoginTitleView("确认密码")
            15.vSpacer()
            PasswordInputView(
                hint = "请再次输入密码",
                true,
                onValueChange = { vm.passwordRetype.value = it }
            )
            34.vSpacer()
            MPadding(30) {
                // Saving delegates to resetPassword. Navigating back to the login route happens
                // only inside its callback.
                btnMain(
                    "保存",
                    height = 45,
                    fontSize = 15,
                    fontWeight = FontWeight.SemiBold,
                    modifier = { it.xPrimary().fillMaxWidth() },
                    onClick = {
                        vm.resetPassword {
                            send(NaviState.BackRoute(xn_graph.dest.login.xnRoute))
                        }
                    }
                )
            }
        }
    }
}

@Composable
fun PasswordInputView(
    hint: String = "请输入密码",
    isDone: Boolean = false,
    onValueChange: (String) -> Unit = {}
) {
    var isFocus by remember{ mutableStateOf(false) }
    // isVisible drives both the icon and isSecure. Hidden text shows the closed eye, revealed text
    // shows the open eye, and each tap on the icon flips the state.
    var isVisible by remember { mutableStateOf(false) }
    val icon = if (isVisible) R.mipmap.ic_input_eye_open else R.mipmap.ic_input_eye_close
    Row(
        modifier = mdf
            .fillMaxWidth()
            .padding(horizontal = 30.hsp)
            .height(45.vsp)
            .xInputBorder( radius = 8.hsp),
        verticalAlignment = Alignment.CenterVertically
    ){
            // The keyboard action is Done when isDone is set and Next otherwise. Input is cut at
            // 20 characters, and each change is forwarded to the caller's onValueChange.
            MyInput(
                hint = hint,
                maxLines = 1,
                singleLine = true,
                isSecure = !isVisible,
                hintColor = Color.Black.copy(.3f),
                onValueChange = { onValueChange(it) },
                onFocusChange = {isFocus=it},
                imeType = if (isDone) MImeTypeEn.Done else MImeTypeEn.Next,
                trailing = {
                    MyResourceImage(icon, modifier = {
                        mdf.padding(end = 16.hsp).size(20.hsp).xNoRippleClickable {
                            isVisible = !isVisible
                        }
                    })
                },
                maxLength = 20,
            )
        }
}

@Preview
@Composable
fun ResetPasswordScreenPreview() {
    DefaultFrame {
        ResetPasswordScreen()
    }
}
