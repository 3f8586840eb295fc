package com.leaf.game.edh.data.req

import com.leaf.game.edh.data.base.ReqPage

/**
 * 请求测评列表
 */
data class ReqDetectPage(
    val type: String?,
) : ReqPage()
