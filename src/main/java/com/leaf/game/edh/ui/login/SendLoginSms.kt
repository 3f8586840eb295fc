/*
 * Requests an SMS of type LOGIN for the phone number currently held in loginVm, passing
 * sendCommonSms a new SmsCodeInputRoute bound to the same view model.
 */
package com.leaf.game.edh.ui.login

import com.leaf.game.edh.api.SmsTypeEn

class SendLoginSms(private val loginVm: LoginVm) : () -> Unit {
    override fun invoke() {
        loginVm.sendCommonSms(loginVm.phone.value, SmsTypeEn.LOGIN, SmsCodeInputRoute(loginVm))
    }
}
