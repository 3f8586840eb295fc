/*
 * Callable action that starts WeChat login through the context's wxLogin extension when invoked.
 */
package com.leaf.game.edh.ui.login

import android.content.Context
import com.leaf.game.edh.lib.pay.wx.wxLogin

class WechatLogin(private val context: Context) : () -> Unit {
    override fun invoke() {
        context.wxLogin()
    }
}
