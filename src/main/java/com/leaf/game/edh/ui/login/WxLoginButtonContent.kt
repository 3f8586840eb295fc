/*
 * Draws the WeChat login button as a buttonLogin with a fixed label and the ic_wechat image, and
 * attaches its click handling through WxLoginClickModifier.
 */
package com.leaf.game.edh.ui.login

import android.content.Context
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.leaf.game.edh.R
import com.leaf.game.edh.base.UIChooseItem
import com.leaf.game.edh.view.buttonLogin

internal class WxLoginButtonContent(
    private val loginVm: LoginVm,
    private val mContext: Context,
) : @Composable (BoxScope) -> Unit {
    @Composable
    override fun invoke(visibleStack: BoxScope) {
        // A new UIChooseItem and a new click modifier object are created on every recomposition.
        buttonLogin(
            UIChooseItem("微信登录", R.mipmap.ic_wechat),
            onModifier = WxLoginClickModifier(loginVm, mContext)
        )
    }
}
