/*
 * Requests the send-back cancellation, handing over BackToListAction as its callback.
 */
package com.leaf.game.edh.ui.sample

internal class CancelSendBackAction(private val viewModel: SampleSendBackDetailVm) : () -> Unit {
    override fun invoke() {
        viewModel.cancelSendBack(BackToListAction)
    }

}
