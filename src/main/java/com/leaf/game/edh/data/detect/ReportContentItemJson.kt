/*
 * Describes one report content entry read from JSON, with SerializedName mapping the snake_case
 * keys onto the properties. Every field is nullable and defaults to null, so a missing key leaves
 * that value null.
 */
package com.leaf.game.edh.data.detect

import com.google.gson.annotations.SerializedName

/**
 * typeContent and configuration both nest a ReportContentChildItemJson.
 */
data class ReportContentItemJson(
    @SerializedName("test_id")
    val id: Long? = null,
    @SerializedName("report_detail_id")
    val reportDetailId: Long? = null,
    /**
     * 项目名称
     */
    val title: String? = null,
    /**
     * 指标
     */
    val content: String? = null,
    val type: String? = null,
    @SerializedName("create_time")
    val createTime: String? = null,
    @SerializedName("check_value")
    val checkValue: String? = null,

    @SerializedName("type_content")
    val typeContent: ReportContentChildItemJson? = null,

    val configuration: ReportContentChildItemJson? = null,
)
