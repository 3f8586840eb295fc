package com.leaf.game.edh.data.req

import com.leaf.game.edh.data.base.ReqPage

/**
 * 采样点列表
 */
data class ReqSamplingPointList(
        val latitude: String? = null,
        val longitude: String? = null,
        val title: String? = null,
) : ReqPage()
