/*
 * Converts one health-report item into a report card model, defaulting a missing count to 0.
 */
package com.leaf.game.edh.data.health

import com.leaf.game.edh.data.detect.ReportCardUiBean
import com.leaf.game.edh.data.ui.OrgCheckStatusEn

fun MemberHealthItem.toUiCardBean(): ReportCardUiBean {
    val mName = this.name
    val mNum = this.num ?: 0
    val mCover = this.filePath
    // Only the exact labels 正常 and 异常 map to Normal and Abnormal; null or any other text gives
    // NotCheck.
    val mIsNormal = when (this.status?.text) {
        "正常" -> OrgCheckStatusEn.Normal
        "异常" -> OrgCheckStatusEn.Abnormal
        else -> OrgCheckStatusEn.NotCheck
    }
    val mReportId = this.reportId
    val mHealthId = this.healthId
    return ReportCardUiBean(
        title = mName,
        url = mCover,
        count = mNum,
        reportId = mReportId,
        itemId = mHealthId,
        status = mIsNormal
    )
}
