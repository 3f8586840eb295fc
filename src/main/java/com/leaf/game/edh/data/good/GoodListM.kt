/*
 * Derives a count from the larger of item and itemNum, and a flag that is true for any goodsType
 * except 1, null included.
 */
package com.leaf.game.edh.data.good

import kotlin.math.max

fun GoodListBean.xTestingCount(): Int = max(item, itemNum)

fun GoodListBean.hasCheckItem(): Boolean = goodsType != 1
