/*
 * Report tallies read from snake_case JSON keys; the three counts default to zero, unlike the
 * nullable reportId.
 */
package com.leaf.game.edh.data.detect

import com.google.gson.annotations.SerializedName

data class ReportCountBean(
    @SerializedName("report_id")
    val reportId: Long? = null,
    @SerializedName("good_num")
    val goodNum: Int = 0,
    @SerializedName("bad_num")
    val badNum: Int = 0,
    val nums: Int = 0
)
