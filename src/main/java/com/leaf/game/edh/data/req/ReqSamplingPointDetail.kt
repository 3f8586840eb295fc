package com.leaf.game.edh.data.req

import com.google.gson.annotations.SerializedName

/**
 * 采样点详情
 */
data class ReqSamplingPointDetail(
        @SerializedName("clinic_id")
        val clinicid: Long? = null,
)
