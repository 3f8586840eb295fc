/*
 * Callback that stores a checkbox's checked state in the view model's isPrivacyAgreed flag.
 */
package com.leaf.game.edh.ui.login

private class PrivacyAgreed(
    private val loginVm: LoginVm
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        loginVm.isPrivacyAgreed.value = checked
    }
}
