/*
 * Wraps each typed name in MemberNameAction and passes it to the view model's input.
 */
package com.leaf.game.edh.ui.mine

class NameInputAction(
    private val mViewModel: UserInfoFillVm,
) : (String) -> Unit {
    override fun invoke(text: String) {
            mViewModel.input(MemberNameAction(text))
    }
}
