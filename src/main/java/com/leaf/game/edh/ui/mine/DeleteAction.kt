/*
 * Starts the member delete in the view model, handing it DeleteSuccessAction as its callback.
 */
package com.leaf.game.edh.ui.mine

class DeleteAction(
    private val mViewModel: UserInfoFillVm,
) : () -> Unit {
    override fun invoke() {
        mViewModel.delete(DeleteSuccessAction)
    }
}
