/*
 * Click callback that navigates to the user info destination without arguments.
 */
package com.leaf.game.edh.ui.mine

import com.leaf.game.edh.config.xnRouteGo
import com.leaf.game.edh.config.xn_graph

internal object OpenUserInfoSecond : () -> Unit {
    override fun invoke() {
        xn_graph.dest.userInfo.xnRouteGo()
    }
}
