/*
 * Holds a Gson-mapped record of addresses, members, an express number, a kit number and a status.
 * @SerializedName binds the snake_case JSON keys, and every field is nullable.
 */
package com.leaf.game.edh.data.detect

import com.google.gson.annotations.SerializedName
import com.leaf.game.edh.data.AddressItemBean
import com.leaf.game.edh.data.DataValueBean
import com.leaf.game.edh.data.user.MemberListBean

/**
 * member and members are separate nullable fields, so one being set says nothing about the other.
 */
data class DetectSendBacInfo(
    @SerializedName("retrun_address") val retrunAddress: AddressItemBean? = null,
    @SerializedName("default_address") val defaultAddress: AddressItemBean? = null,
    val members: List<MemberListBean>? = null,
    val id: String? = null,
    val member: MemberListBean? = null,
    @SerializedName("express_no") val expressNo: String? = null,
    @SerializedName("user_address") val userAddress: AddressItemBean? = null,
    @SerializedName("kit_no") val kitNo: String? = null,
    val status: DataValueBean? = null,
    @SerializedName("sf_phone") val sfPhone: String? = null,
)
