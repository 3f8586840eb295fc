/*
 * Gson request body carrying nullable health, member and report ids under snake_case JSON keys.
 */
package com.leaf.game.edh.data.req

import com.google.gson.annotations.SerializedName

data class ReqMemberHealthDetail(
    @SerializedName("health_id")
    val healthid: Long?,

    @SerializedName("member_id")
    val memberId: Long?,

    @SerializedName("report_id")
    val reportid: Long?,
)
