package com.leaf.game.edh.data.health

import com.leaf.game.edh.data.detect.ReportContentItemJson
import com.leaf.game.edh.data.good.GoodListBean
import com.leaf.game.edh.data.other.VideoBean

// 体检数据中，报告上某一项的详情
data class MemberHealthItemDetail(
    val item: ReportContentItemJson? = null,// 项目
    val video: VideoBean? = null, // 视频
    val goods: List<GoodListBean>? = null
)
