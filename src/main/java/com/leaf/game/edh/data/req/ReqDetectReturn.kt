package com.leaf.game.edh.data.req

import com.google.gson.annotations.SerializedName

/**
 * 测评操作
 */
data class ReqDetectReturn(
    @SerializedName("kit_id")
    val kitid: Long?,

    @SerializedName("member_id")
    val memberid: Long?,

    @SerializedName("return_address_id")
    val returnAddressid: Long?,

    /**
     * 地址id
     */
    @SerializedName("user_address_id")
    val userAddressid: Long?,

    /**
     * 地址
     */
    @SerializedName("user_address")
    val userAddress: String? = null,
)
