package com.leaf.game.edh.data.req

import com.google.gson.annotations.SerializedName

/**
 * 报告列表项
 */
data class ReqReportItemQuery(
        @SerializedName("member_id")
        val memberId: Long?,
)
