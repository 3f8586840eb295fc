/*
 * Groups one member's health detail: name, a day count, an optional video, report items and a list
 * of product entries, all nullable.
 */
package com.leaf.game.edh.data.health

import com.leaf.game.edh.data.detect.ReportItemsJsonObj
import com.leaf.game.edh.data.good.GoodListBean
import com.leaf.game.edh.data.other.VideoBean

data class MemberHealthDetail(
    val name: String? = null,
    val day: Int? = null,
    val video: VideoBean? = null,
    val items: ReportItemsJsonObj? = null,
    val goods: List<GoodListBean>? = null,
)
