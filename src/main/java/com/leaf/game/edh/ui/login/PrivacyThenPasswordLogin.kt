/*
 * When invoked, passes a PasswordLogin for the same view model to the view model's privacy check
 * with this context.
 */
package com.leaf.game.edh.ui.login

import android.content.Context

class PrivacyThenPasswordLogin(
    private val viewModel: LoginVm, private val context: Context,
) : () -> Unit {
    override fun invoke() {
        viewModel.privacyCheck(context, PasswordLogin(viewModel))
    }

}
