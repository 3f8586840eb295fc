/*
 * Click action that reports the hotline tap to the shared app view model, then dials the service
 * number.
 */
package com.leaf.game.edh.ui.sample

import com.leaf.game.edh.base.appViewModel
import com.leaf.game.edh.ext.makePhoneCall

internal class CallHotlineClick(
    private val servicePhone: String,
) : () -> Unit {
    override fun invoke() {
        appViewModel.transHotlineFun()
        servicePhone.makePhoneCall()
    }
}
