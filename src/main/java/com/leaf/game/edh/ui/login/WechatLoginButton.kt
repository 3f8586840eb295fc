/*
 * Composable content that draws a login button labelled for WeChat with its icon.
 */
package com.leaf.game.edh.ui.login

import android.content.Context
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.leaf.game.edh.R
import com.leaf.game.edh.base.UIChooseItem
import com.leaf.game.edh.view.buttonLogin

class WechatLoginButton(
    private val viewModel: LoginVm,
    private val context: Context,
) : @Composable (BoxScope) -> Unit {
    @Composable
    override fun invoke(scope: BoxScope) {
        // The button's modifier comes from WechatLoginModifier, so a click hands WeChat login to
        // the view model's privacy check.
        buttonLogin(
            data = UIChooseItem("微信登录", R.mipmap.ic_wechat),
            onModifier = WechatLoginModifier(viewModel, context)
        )
    }
}
