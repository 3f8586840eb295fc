/*
 * Text handler that stores each input as the SMS code in SMS login mode, and otherwise as the
 * password.
 */
package com.leaf.game.edh.ui.login

class SetCodeOrPassword(private val viewModel: LoginVm) : (String) -> Unit {
    override fun invoke(it: String) {
        if (viewModel.isSmsLogin) {
            viewModel.code.value = it
        } else {
            viewModel.password.value = it
        }
    }
}
