package com.leaf.game.edh.data.req

import com.google.gson.annotations.SerializedName

/**
 * 测评操作
 */
data class ReqDetectOp(
    @SerializedName("kit_id")
    val kitid: Long?,
)
