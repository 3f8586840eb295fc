/*
 * Navigates to the loginSmsSend destination of xn_graph through xnRouteGo when invoked.
 */
package com.leaf.game.edh.ui.login

import com.leaf.game.edh.config.xnRouteGo
import com.leaf.game.edh.config.xn_graph

internal object SmsLoginNavigate : () -> Unit {
    override fun invoke() {
        xn_graph.dest.loginSmsSend.xnRouteGo()
    }
}
