/*
 * Describes one sampling history entry read by Gson, where SerializedName maps snake_case JSON
 * keys onto these fields. Every field is nullable and defaults to null, so a key missing from the
 * JSON leaves its field null.
 */
package com.leaf.game.edh.data.detect

import com.google.gson.annotations.SerializedName
import com.leaf.game.edh.data.req.MemberDetailBean

data class SamplingHistoryBean(
    val id: Int? = null,
    @SerializedName("kit_no")
    val kitNo: String? = null,
    val member: MemberDetailBean? = null,
    @SerializedName("goods_name")
    val goodsName: String? = null, // 商品名称
    @SerializedName("book_time")
    val bookTime: String? = null, // 预约时间
    @SerializedName("clinic_status")
    val clinicStatus: Int? = null, // 预约状态
    @SerializedName("goods_img")
    val goodsImg: String? = null, // 商品图片
    @SerializedName("gather_require")
    val gatherRequire: String? = null, // 采样要求
    @SerializedName("gather_content")
    val gatherContent: String? = null,
)
