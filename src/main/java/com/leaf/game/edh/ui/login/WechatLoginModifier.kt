/*
 * Modifier transform for the WeChat login button: it adds a ripple-free click to the incoming
 * modifier that runs PrivacyThenWechatLogin.
 */
package com.leaf.game.edh.ui.login

import android.content.Context
import androidx.compose.ui.Modifier
import com.leaf.composelib.ext.xNoRippleClickable

class WechatLoginModifier(
    private val viewModel: LoginVm,
    private val context: Context,
) : (Modifier) -> Modifier {


    /**
     * Each call creates a new PrivacyThenWechatLogin from the held view model and context.
     */
    override fun invoke(buttonLogin: Modifier): Modifier {
        return buttonLogin.xNoRippleClickable(
            onClick = PrivacyThenWechatLogin(viewModel, context)
        )
    }

}
