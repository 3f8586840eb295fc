/*
 * Routes to the reset-password SMS-sending destination of the navigation graph.
 */
package com.leaf.game.edh.ui.login

import com.leaf.game.edh.config.xnRouteGo
import com.leaf.game.edh.config.xn_graph

fun GoResetPasswordSmsSend() {
    xn_graph.dest.resetPasswordSmsSend.xnRouteGo()
}
