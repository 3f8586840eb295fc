package com.leaf.game.edh.data.user

import com.google.gson.annotations.SerializedName

// 用户信息
data class UserInfo(
    @SerializedName("user_id")
    val userId: String? = null,
    val avatar: String? = null,
    var nickname: String? = "用户名",
    // 手机号码
    val phone: String? = null,
    @SerializedName("star_phone")
    val starPhone: String? = null,
)
