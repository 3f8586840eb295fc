package com.leaf.game.edh.data.req

import com.google.gson.annotations.SerializedName

/**
 * 测评操作
 */
data class ReqDetectReturn(
    @SerializedName("kit_id")
    val kitId: Long?,

    @SerializedName("member_id")
    val memberId: Long?,

    @SerializedName("return_address_id")
    val retrunDefaultAddressId: Long?,

    /**
     * 地址id
     */
    @SerializedName("user_address_id")
    val retrunAddressId: Long?,

    /**
     * 地址
     */
    @SerializedName("user_address")
    val retrunAddress: String? = null,
)
