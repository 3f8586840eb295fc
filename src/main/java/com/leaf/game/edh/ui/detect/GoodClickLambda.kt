/*
 * Turns a goods list entry into a no-argument click handler that opens the goods detail
 * destination.
 */
package com.leaf.game.edh.ui.detect

import com.leaf.game.edh.config.xn_graph
import com.leaf.game.edh.config.xnRouteGo
import com.leaf.game.edh.data.good.GoodListBean
import com.leaf.game.edh.ui.mall.GoodDetailInvoke

internal class GoodClickLambda(private val good: GoodListBean) : () -> Unit {
    override fun invoke() {
        // Only goodsId from the bean is carried into the route argument.
        val invoke = GoodDetailInvoke(goodId = good.goodsId)
        xnRouteGo(xn_graph.dest.goodDetail,invoke)
    }
}
