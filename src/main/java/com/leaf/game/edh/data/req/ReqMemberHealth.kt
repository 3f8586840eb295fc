/*
 * Gson request body sending a nullable member id as member_id.
 */
package com.leaf.game.edh.data.req

import com.google.gson.annotations.SerializedName

data class ReqMemberHealth(
    @SerializedName("member_id")
    val memberid: Long?,
)
