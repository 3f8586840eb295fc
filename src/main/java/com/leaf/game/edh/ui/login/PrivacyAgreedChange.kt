/*
 * Boolean callback that writes every value it receives straight into
 * loginVm.isPrivacyAgreed.value.
 */
package com.leaf.game.edh.ui.login

class PrivacyAgreedChange(private val loginVm: LoginVm):(Boolean)->Unit {
    override fun invoke(it: Boolean) {
        loginVm.isPrivacyAgreed.value = it
    }
}
