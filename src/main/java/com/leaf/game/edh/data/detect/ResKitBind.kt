package com.leaf.game.edh.data.detect

import com.google.gson.annotations.SerializedName

/**
 * 试剂盒绑定结果
 */
data class ResKitBind(
    @SerializedName("kit_id")
    val kitId: Long?=null
)
