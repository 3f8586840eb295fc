/*
 * Attaches xNoRippleClickable to the button modifier with WxLoginPrivacyAction as the handler, so
 * a tap goes to the privacy check and not straight to WeChat login.
 */
package com.leaf.game.edh.ui.login

import android.content.Context
import androidx.compose.ui.Modifier
import com.leaf.composelib.ext.xNoRippleClickable

internal class WxLoginClickModifier(
    private val loginVm: LoginVm,
    private val mContext: Context
) : (Modifier) -> Modifier {
    override fun invoke(buttonLogin: Modifier): Modifier {
        return buttonLogin.xNoRippleClickable(onClick = WxLoginPrivacyAction(loginVm, mContext))
    }
}
