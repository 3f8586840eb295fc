/*
 * Holds one entry of a detection list as Gson fills it from JSON, mapping snake_case keys to
 * camelCase properties with SerializedName; every field is nullable with a null default, so
 * missing keys leave it null.
 */
package com.leaf.game.edh.data.detect

import com.google.gson.annotations.SerializedName
import com.leaf.game.edh.data.DataValueBean

data class DetectListBean(
    val id: Long? = null,
    @SerializedName("report_id")
    val reportId: Long? = null,
    @SerializedName("kit_no")
    val kitNo: String? = null,
    val status: DataValueBean? = null,
    @SerializedName("bind_time")
    val bindTime: String? = null,
    @SerializedName("sample_type")
    val sampleType: DataValueBean? = null,
    @SerializedName("goods_name")
    val goodsName: String? = null,
    @SerializedName("head_pic")
    val headPic: String? = null,
    val relation: String? = null,
    @SerializedName("file_path")
    val filePath: String? = null,
    @SerializedName("express_status")
    val expressStatus: Int? = null,
    val jump: DataValueBean? = null,
)
