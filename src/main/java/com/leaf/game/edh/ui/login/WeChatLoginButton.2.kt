/*
 * Keeps a login view model and a context so it can draw a WeChat login button inside a BoxScope.
 */
package com.leaf.game.edh.ui.login

import android.content.Context
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.leaf.game.edh.R
import com.leaf.game.edh.base.UIChooseItem
import com.leaf.game.edh.view.buttonLogin

class WeChatLoginButton(private val loginVm: LoginVm, private val mContext: Context) {
    @Composable
    fun BoxScope.Content() {
        // The button gets its label text and the ic_wechat mipmap from a UIChooseItem. Each click
        // builds a new WeChatLoginClick from loginVm and mContext and calls it at once with
        // `this`.
        buttonLogin(
            UIChooseItem(
                "微信登录",
                R.mipmap.ic_wechat
            )
        ) { WeChatLoginClick(loginVm, mContext)(this) }
    }
}
