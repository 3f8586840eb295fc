/*
 * Derives the first risk-evaluation title and status from the report's item groups, with bad items
 * taking priority over good ones, and maps content JSON into UI items.
 */
package com.leaf.game.edh.data.detect

import com.leaf.game.edh.data.ui.OrgCheckStatusEn

/**
 *<br/> 获取风险评估标题
 */
fun ReportItemsJsonObj.firstEvaluationTitle(): String? {
    val findBadTitle = bad?.items?.firstOrNull()?.title
    val findGoodTitle = good?.items?.firstOrNull()?.title
    // The first good title is used when the first bad item is absent or has no title; nocheck
    // items are never consulted.
    return listOfNotNull(findBadTitle, findGoodTitle).firstOrNull()
}

/**
 *<br/> 获取风险评估状态
 */
fun ReportItemsJsonObj.firstEvaluationStatus(): OrgCheckStatusEn {
    return if (bad?.items?.firstOrNull() != null) {
        OrgCheckStatusEn.Abnormal
    } else if (good?.items?.firstOrNull() != null) {
        OrgCheckStatusEn.Normal
    } else OrgCheckStatusEn.NotCheck
}

fun ReportContentItemJson.toUiContentItem(): ReportContentItem {
    return ReportContentItem(
        id = id,
        reportDetailId = reportDetailId,
        title = title,
        content = content,
        type = type,
        createTime = createTime,
        checkValue = checkValue,
        typeContent = typeContent?.toUiBean() ?: configuration?.toUiBean()
    )
}
