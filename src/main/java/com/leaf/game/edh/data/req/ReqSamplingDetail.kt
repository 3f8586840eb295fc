package com.leaf.game.edh.data.req

/**
 * 采样详情
 */
data class ReqSamplingDetail(
        val id: Long?,
)
