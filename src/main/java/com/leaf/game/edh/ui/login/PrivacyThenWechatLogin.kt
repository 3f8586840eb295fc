/*
 * When invoked, passes a WechatLogin for this context to the view model's privacy check, together
 * with the context.
 */
package com.leaf.game.edh.ui.login

import android.content.Context

class PrivacyThenWechatLogin(
    private val viewModel: LoginVm, private val context: Context,
) : () -> Unit {
    override fun invoke() {
        viewModel.privacyCheck(context, WechatLogin(context))
    }
}
