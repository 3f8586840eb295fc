package com.leaf.game.edh.data.detect

import com.google.gson.annotations.SerializedName
import com.leaf.game.edh.data.user.MemberListBean

/**
 * 报告详情
 */
data class ReportDetailBean(
    // 报告id
    val id: Long? = null,
    /*设备id*/
    @SerializedName("kit_no")
    val kitNo: String? = null,
    /*评语*/
    val comment: String? = null,
    /*检查时间*/
    @SerializedName("create_time")
    val createTime: String? = null,
    /*下一步建议*/
    @SerializedName("next_advise")
    val nextAdvise: String? = null,
    /*报告文件*/
    @SerializedName("file_id")
    val fileId: String? = null,
    @SerializedName("file_title")
    val fileTitle: String? = null,
    @SerializedName("file_path")
    val filePath: String? = null,
    /*生活建议*/
    @SerializedName("life_advise")
    val lifeAdvise: String? = null,
    // 商品
    val goods: GoodRtItem? = null,
    // 报告所属会员
    val member: MemberListBean? = null,
    // 各项指标
    val items: ReportItemsJsonObj? = null
)
