package com.leaf.game.edh.data.req

import com.google.gson.annotations.SerializedName

/**
 * 登记绑定指定用户
 */
data class ReqSetBind(
        @SerializedName("kit_no")
        val kitNo: String?,
        @SerializedName("member_id")
        val memberid: Long?,
        var rebind: Int? = 0)
