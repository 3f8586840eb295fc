/*
 * Wraps each typed age string in AgeValueAction and hands it to the view model's input.
 */
package com.leaf.game.edh.ui.mine

class AgeInputAction(
    private val mViewModel: UserInfoFillVm,
) : (String) -> Unit {
    override fun invoke(text: String) {
        mViewModel.input(AgeValueAction(text))
    }
}
