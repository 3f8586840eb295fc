/*
 * Converts a CartBean into a GoodListBean, using goodsLinePrice when linePrice is null and 0 when
 * itemNum is null.
 */
package com.leaf.game.edh.data.order

import com.leaf.game.edh.data.good.GoodListBean

fun CartBean.toGoodListBean(): GoodListBean {
    return GoodListBean(
        goodsId, goodsName, sellingPoint, goodsType, filePath,
        goodsPrice, linePrice ?: goodsLinePrice, goodsSales,
        item, itemNum ?: 0
    )
}
