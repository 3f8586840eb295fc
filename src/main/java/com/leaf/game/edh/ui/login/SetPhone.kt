/*
 * Text handler that writes each input into the view model's phone value.
 */
package com.leaf.game.edh.ui.login

class SetPhone(private val viewModel: LoginVm) : (String) -> Unit {
    override fun invoke(it: String) {
        viewModel.phone.value = it
    }
}
