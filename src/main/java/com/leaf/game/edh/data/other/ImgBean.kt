/*
 * Wraps one image path read from the file_path key, defaulting to null.
 */
package com.leaf.game.edh.data.other

import com.google.gson.annotations.SerializedName

data class ImgBean(
    @SerializedName("file_path")
    val filePath: String? = null
)
