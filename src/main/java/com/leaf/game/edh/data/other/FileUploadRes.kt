/*
 * Result of a file upload, mapping the snake_case file_id and file_path keys onto fields.
 */
package com.leaf.game.edh.data.other

import com.google.gson.annotations.SerializedName

data class FileUploadRes(
    @SerializedName("file_id")
    val fileId: Int? = null,
    @SerializedName("file_path")
    val filePath: String? = null
)
