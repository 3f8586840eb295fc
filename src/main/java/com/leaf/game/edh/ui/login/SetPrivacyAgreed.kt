/*
 * Handler that stores the given flag as the view model's privacy-agreed value.
 */
package com.leaf.game.edh.ui.login

class SetPrivacyAgreed(private val viewModel: LoginVm) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        viewModel.isPrivacyAgreed.value = it
    }

}
