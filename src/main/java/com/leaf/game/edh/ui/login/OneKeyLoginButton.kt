/*
 * Renders a full-width primary main button for one-key phone login inside a box scope. A tap runs
 * a chain of calls: first the view model's privacy check, then the third-party login
 * authorization, then the view model's oneKeyLogin with the result of that authorization.
 */
package com.leaf.game.edh.ui.login

import android.content.Context
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import com.leaf.composelib.view.btnMain
import com.leaf.game.edh.lib.thirdLogin.JLoginUtil
import com.leaf.game.edh.view.xPrimary
import com.leaf.mxbaselib.ext.unWrapActivity

internal class OneKeyLoginButton(
    private val loginVm: LoginVm,
    private val mContext: Context
) : @Composable (BoxScope) -> Unit {
    @Composable
    override fun invoke(scope: BoxScope) {
        btnMain(
            text = "本机号码一键登录",
            height = 45,
            textSize = 15,
            fontWeight = FontWeight.SemiBold,
            modifier = {
                it.xPrimary().fillMaxWidth()
            }
        ) {
            loginVm.privacyCheck(mContext) {
                // Falls back to the plain context when no activity can be unwrapped from it.
                JLoginUtil.loginAuth(mContext.unWrapActivity() ?: mContext) {
                    loginVm.oneKeyLogin(it)
                }
            }
        }
    }
}
