package com.leaf.game.edh.data.detect

import com.google.gson.annotations.SerializedName

/**
 * 报告内容子项的JSON实体
 */
data class ReportContentChildItemJson (
    @SerializedName("low_value")
    val lowValue: String? = null,
    @SerializedName("upper_value")
    val upperValue: String? = null,
    @SerializedName("true_value")
    val trueValue: Any? = null,
    val unit:String? = null,
    @SerializedName("false_value")
    val falseValue: String? = null,
)
