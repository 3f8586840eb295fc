/*
 * A completion callback handed to submit that only runs the given backFunc.
 */
package com.leaf.game.edh.ui.mine

internal class UserInfoFillSubmitDoneLambda(
    private val backFunc: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        backFunc()
    }
}
