/*
 * Extension helpers derive a label from GoodDetailBean and convert it into a CartBean.
 */
package com.leaf.game.edh.data.good

import com.leaf.game.edh.data.order.CartBean
import com.leaf.game.edh.data.req.GoodTypeEn

/**
 * Only a goodsType equal to GoodTypeEn.SET.value gives 套件. A null type, or any other value, gives
 * 商品.
 */
val GoodDetailBean.buyTypeText: String
    get() = if (this.goodsType == GoodTypeEn.SET.value) "套件" else "商品"

/**
 * The entry starts unchecked. Its item is the number of testing entries, which is 0 when testing
 * is null.
 */
fun GoodDetailBean.toCartBean(): CartBean {
    return CartBean(
        goodsId = this.goodsId,
        goodsName = this.goodsName,
        sellingPoint = this.sellingPoint,
        goodsType = this.goodsType,
        goodsPrice = this.goodsPrice,
        goodsLinePrice = this.goodsLinePrice,
        goodsSales = this.goodsSales,
        uiChecked = false,
        item = this.testing?.size ?: 0,
        //没有单独图片时取第一张商品图片
        filePath = this.filePath ?: this.images?.firstOrNull(),
    )
}
