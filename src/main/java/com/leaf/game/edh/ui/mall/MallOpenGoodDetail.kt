/*
 * Opens the good detail destination, passing the tapped good's id.
 */
package com.leaf.game.edh.ui.mall

import com.leaf.game.edh.config.xnRouteGo
import com.leaf.game.edh.config.xn_graph
import com.leaf.game.edh.data.good.GoodListBean

internal val MallOpenGoodDetail: (GoodListBean) -> Unit = {
    xnRouteGo(
        xn_graph.dest.goodDetail,
        GoodDetailInvoke(it.goodsId)
    )
}
