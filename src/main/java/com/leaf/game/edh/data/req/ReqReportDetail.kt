package com.leaf.game.edh.data.req

import com.google.gson.annotations.SerializedName

/**
 * 报告详情
 */
data class ReqReportDetail(
        @SerializedName("report_id")
        val reportId: Long?,
)
