/*
 * Renders a password-change form in which the user types a new password and submits it through
 * LoginVm. The code from the optional invoke argument is copied into the view model, and each edit
 * of the input writes vm.password and re-checks it with passwordValid. The remembered passValid
 * flag then decides the submit button's look and whether tapping it does anything. Submitting
 * passes changePasswordSubmit a callback that sends a back-navigation event to the user info
 * destination.
 */
package com.leaf.game.edh.ui.login

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.composed
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.leaf.composelib.ComposeLibApp
import com.leaf.composelib.ext.sText
import com.leaf.composelib.ext.xComposeColor
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vSpacer
import com.leaf.composelib.view.MImeTypeEn
import com.leaf.composelib.view.MyBlackText
import com.leaf.composelib.view.MyInput
import com.leaf.composelib.view.btnMain
import com.leaf.game.edh.base.NaviState
import com.leaf.game.edh.base.send
import com.leaf.game.edh.config.AppStyle
import com.leaf.game.edh.config.xnRoute
import com.leaf.game.edh.config.xn_graph
import com.leaf.game.edh.ext.passwordValid
import com.leaf.game.edh.other.HomeLayout
import com.leaf.game.edh.other.xWhiteCard
import com.leaf.game.edh.view.HStack
import com.leaf.game.edh.view.MyLineH
import com.leaf.game.edh.view.VStack
import com.leaf.game.edh.view.xPrimary

/**
 * Builds the form. The invoke argument is optional, so the screen can be created with no
 * arguments.
 */
@Composable
fun PasswordChangeFillScreen(
    invoke: PasswordChangeFillInvoke? = null
) {
    // Without an app context (e.g. in previews) the view model is created directly
    val vm = if (ComposeLibApp.context.get() == null) LoginVm::class.java.newInstance() else viewModel<LoginVm>()

    // This runs on every recomposition, so vm.code is reset from invoke each time, not only once.
    vm.code.value = invoke?.code.sText

    // Starts as false, so the button shows its inactive style until the first valid input arrives.
    val passValid = remember { mutableStateOf(false) }

    HomeLayout(title = "修改密码") {
        30.vSpacer()

        HStack(
            modifier = mdf.padding(start = 28.hsp).fillMaxWidth(),
            isAlignMCenter = true,
        ) {
        }

        35.vSpacer()

        VStack(modifier = mdf.padding(horizontal = 20.hsp).fillMaxWidth().xWhiteCard().padding(horizontal = 20.hsp)) {
            26.vSpacer()

            MyBlackText(text = "新密码", maxLines = 1, fontWeight = FontWeight.SemiBold, modifier = mdf.fillMaxWidth())

            33.vSpacer()

            HStack(modifier = mdf.fillMaxWidth(), isAlignMCenter = true, true) {
                // Each keystroke updates the view model and the validity flag together, so the
                // flag always matches vm.password.
                MyInput(placeholder = "输入新密码"
                    , fontSize = 18
                    , fontWeight = FontWeight.Bold
                    , isSecure = true
                    , imeType = MImeTypeEn.Done
                    , onChange = {
                      vm.password.value = it
                      passValid.value = it.passwordValid()
                    }, modifier = { it.weight(1f) }
                )
            }

            14.vSpacer()

            MyLineH(0, 1f)

            25.vSpacer()

            // When passValid is false, the text uses the grey color and the background is flat and
            // rounded. When it is true, the text is white and the background uses the primary
            // style.
            btnMain(text = "完成", height = 45, fontWeight = FontWeight.SemiBold, textColor = if (!passValid.value) "#FFA9A9B4".xComposeColor else AppStyle.white,  modifier = {
                it.composed {
                    if(passValid.value) xPrimary() else background("#FFF6F6F6".xComposeColor,AppStyle.roundR16)
                }.fillMaxWidth()
            }) {
                // Taps while invalid do nothing. Only a valid password reaches
                // changePasswordSubmit, whose callback sends the user back to the user info route.
                if (passValid.value) vm.changePasswordSubmit {
                  send(NaviState.BackRoute(xn_graph.dest.userInfo.xnRoute))
                }
            }

            39.vSpacer()
        }
    }

}



/**
 * Calls the screen with no invoke, so vm.code comes from a null code.
 */
@Composable
@Preview
fun PasswordChangeSmsVerify2Preview() {
    PasswordChangeFillScreen()
}
