/*
 * Callable action that starts password login on the view model when invoked.
 */
package com.leaf.game.edh.ui.login

class PasswordLogin(private val viewModel: LoginVm) : () -> Unit {
    override fun invoke() {
        viewModel.passwordLogin()
    }
}
