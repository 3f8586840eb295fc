/*
 * On a click, passes WxLoginAction to loginVm.privacyCheck, which decides whether and when WeChat
 * login runs.
 */
package com.leaf.game.edh.ui.login

import android.content.Context

/**
 * 微信登录代码
 * */
internal class WxLoginPrivacyAction(
    private val loginVm: LoginVm,
    private val mContext: Context
) : () -> Unit {
    override fun invoke() {
        loginVm.privacyCheck(mContext, WxLoginAction(mContext))
    }
}
