package com.leaf.game.edh.data.user

import com.google.gson.annotations.SerializedName

/**
 * 关系对应的头像
 */
data class RelationIconBean(
    val relation: String? = null,
    @SerializedName("file_path")
    val filePath: String? = null,
)
