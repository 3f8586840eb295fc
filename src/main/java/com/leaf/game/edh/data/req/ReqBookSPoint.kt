package com.leaf.game.edh.data.req

import com.google.gson.annotations.SerializedName

/*
* @Description 预约时间
*/
data class ReqBookSPoint(
    @SerializedName("clinic_id")
    val clinicid: Long? = null,
    val date: String? = null,
    @SerializedName("kit_id")
    val kitid: Long? = null,
    val times: String? = null,
    @SerializedName("change_dates")
    val changeDates: Long? = 0
)
