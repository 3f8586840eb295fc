/*
 * Navigates to the user info destination, the same route OpenUserInfoSecond opens.
 */
package com.leaf.game.edh.ui.mine

import com.leaf.game.edh.config.xnRouteGo
import com.leaf.game.edh.config.xn_graph

internal object OpenUserInfoThird : () -> Unit {
    override fun invoke() {
        xn_graph.dest.userInfo.xnRouteGo()
    }
}
