/*
 * Gson-parsed return details that group addresses, a member list and a phone number; the return
 * address key is spelled retrun_address, and any absent key leaves its property null.
 */
package com.leaf.game.edh.data.detect

import com.google.gson.annotations.SerializedName
import com.leaf.game.edh.data.AddressBean
import com.leaf.game.edh.data.AddressItemBean
import com.leaf.game.edh.data.user.MemberListBean

data class DetectReturnInfo(
    @SerializedName("retrun_address")
    val retrunAddress: AddressBean? = null,
    @SerializedName("default_address")
    val defaultAddress: AddressItemBean? = null,
    val members: List<MemberListBean>? = null,
    @SerializedName("sf_phone")
    val sfPhone: String? = null,
)
