/*
 * Calls makePhoneCall on the hotline value, read from the view model each time the action is
 * invoked.
 */
package com.leaf.game.edh.ui.sample

import com.leaf.game.edh.ext.makePhoneCall

class HotlineCallAction(private val viewModel: SampleSendBackVm) : () -> Unit {
    override fun invoke() {
        viewModel.sfHotLine.value.makePhoneCall()
    }
}
