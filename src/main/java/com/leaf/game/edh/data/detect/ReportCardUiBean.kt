package com.leaf.game.edh.data.detect

import com.leaf.game.edh.data.ui.OrgCheckStatusEn
import com.leaf.game.edh.data.ui.OrgTypeEn

/**
 * 单个报告卡ui数据类
 */
data class  ReportCardUiBean(
    val title:String? = null,
    val url:String? = null,
    val count:Int = 0,
    val report:ReportItems? = null,
    val reportId:Long? = null,
    val itemId:Long? = null,
    val data:OrgTypeEn = OrgTypeEn.heart,
    val status:OrgCheckStatusEn = OrgCheckStatusEn.NotCheck
)
