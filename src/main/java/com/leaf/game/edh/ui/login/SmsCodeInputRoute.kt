/*
 * Callback that copies the phone number from loginVm into appViewModel.loginAccount and then
 * routes to the smsCodeInput destination of xn_graph.
 */
package com.leaf.game.edh.ui.login

import com.leaf.game.edh.base.appViewModel
import com.leaf.game.edh.config.xn_graph
import com.leaf.game.edh.config.xnRouteGo

class SmsCodeInputRoute(private val loginVm: LoginVm) :()->Unit {
    override fun invoke() {
        // This assignment runs before the route change, so the account is already stored when
        // navigation starts.
        appViewModel.loginAccount.value = loginVm.phone.value
        xn_graph.dest.smsCodeInput.xnRouteGo()
    }
}
