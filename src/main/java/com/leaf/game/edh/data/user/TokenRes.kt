/*
 * Gson response holding the token and the user id read from user_id.
 */
package com.leaf.game.edh.data.user

import com.google.gson.annotations.SerializedName

data class TokenRes(
    @SerializedName("user_id")
    val userId: String? = null,
    val token: String? = null
)
