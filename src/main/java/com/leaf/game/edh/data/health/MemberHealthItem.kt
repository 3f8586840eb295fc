/*
 * Describes one health record decoded by Gson. The health_id, file_path and report_id JSON keys
 * map to camelCase fields, and every field is nullable.
 */
package com.leaf.game.edh.data.health

import com.google.gson.annotations.SerializedName
import com.leaf.game.edh.data.DataValueBean

data class MemberHealthItem(
    @SerializedName("health_id")
    val healthId: Long? = null,
    val name: String? = null,
    @SerializedName("file_path")
    val filePath: String? = null,
    @SerializedName("report_id")
    val reportId: Long? = null,
    val status: DataValueBean? = null,
    val num: Int? = null,
)
