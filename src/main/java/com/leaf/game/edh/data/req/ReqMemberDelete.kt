package com.leaf.game.edh.data.req

import com.google.gson.annotations.SerializedName

/**
 * 请求注销成员
 */
data class ReqMemberDelete(

    @SerializedName("member_id")
    val memberid: Long?,

)
