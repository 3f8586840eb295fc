/*
 * Time change request where id is sent as clinic_id, time as times, and changeDates defaults to 1.
 */
package com.leaf.game.edh.data.req

import com.google.gson.annotations.SerializedName

data class ReqBookTimeChange(
    @SerializedName("change_dates")
    val changeDates: Long? = 1,
    @SerializedName("clinic_id")
    val id: Long?,
    val date: String?,
    @SerializedName("kit_id")
    val kit_id: Long?,
    @SerializedName("times")
    val time: String
)
