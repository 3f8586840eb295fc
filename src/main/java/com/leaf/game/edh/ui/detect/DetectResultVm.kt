/*
 * Holds the state for a detection result screen. Callers set id and reportId, then call readItem,
 * which sends both in a memberHealthItemDetail request. It writes the response's item, video and
 * goods into Compose state holders the UI observes.
 */
package com.leaf.game.edh.ui.detect

import androidx.compose.runtime.mutableStateOf
import com.leaf.game.edh.api.reportService
import com.leaf.game.edh.base.BaseVm
import com.leaf.game.edh.data.detect.ReportContentItem
import com.leaf.game.edh.data.detect.toUiContentItem
import com.leaf.game.edh.data.good.GoodListBean
import com.leaf.game.edh.data.other.VideoBean
import com.leaf.game.edh.data.req.ReqMemberHealthItemDetail
import com.leaf.game.edh.data.ui.OrgCheckStatusEn

class DetectResultVm : BaseVm() {

    /**
     * 项目id
     */
    var id: Long? = null

    /**
     * 报告id
     */
    var reportId: Long? = null

    /**
     * Starts as NotCheck, and readItem never changes it.
     */
    val status = mutableStateOf<OrgCheckStatusEn>(OrgCheckStatusEn.NotCheck)

    val reportContentItem = mutableStateOf(ReportContentItem())

    val video = mutableStateOf<VideoBean?>(null)

    val goodList = mutableStateOf<List<GoodListBean>>(listOf())

    fun readItem() {
        val data = ReqMemberHealthItemDetail(reportId, id)
        // Item, video and goods are each applied only when non-null. A partial or null response
        // keeps the earlier values for the missing parts.
        request({ reportService.memberHealthItemDetail(data) }, success = {
            it?.let {
                it.item?.let {
                    reportContentItem.value = it.toUiContentItem()
                }
                it.video?.let {
                    video.value = it
                }
                it.goods?.let {
                    goodList.value = it
                }
            }
        })
    }
}
