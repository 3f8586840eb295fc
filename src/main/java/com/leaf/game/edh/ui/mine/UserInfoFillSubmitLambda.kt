/*
 * A submit action that calls mViewModel.submit with a done callback wrapping backFunc.
 */
package com.leaf.game.edh.ui.mine

internal class UserInfoFillSubmitLambda(
    private val mViewModel: UserInfoFillVm,
    private val backFunc: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        mViewModel.submit(UserInfoFillSubmitDoneLambda(backFunc))
    }
}
