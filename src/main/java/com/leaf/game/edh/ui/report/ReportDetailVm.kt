/*
 * Backs a report detail screen with Compose state that the UI reads and these methods fill.
 * readDetail, readCount and readHealthDetail each run a service call through BaseVm's request and
 * copy only the non-null parts of the response into state, so earlier values stay when a field is
 * missing. The stored id, memberId and reportId act as fallbacks for those calls, so they should
 * be set before the reads run. downloadReport saves the report file to appViewModel.downloadDir
 * and reports progress through toasts.
 */
package com.leaf.game.edh.ui.report

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.leaf.composelib.ext.sText
import com.leaf.composelib.ext.xTextEmpty
import com.leaf.game.edh.api.DownloadState
import com.leaf.game.edh.api.commonService
import com.leaf.game.edh.api.reportService
import com.leaf.game.edh.api.saveFile
import com.leaf.game.edh.api.systemNotify
import com.leaf.game.edh.base.BaseVm
import com.leaf.game.edh.base.UIChooseItem
import com.leaf.game.edh.base.appViewModel
import com.leaf.game.edh.data.detect.ReportContentItem
import com.leaf.game.edh.data.detect.ReportCountBean
import com.leaf.game.edh.data.detect.ReportDetailBean
import com.leaf.game.edh.data.detect.ReportItems
import com.leaf.game.edh.data.detect.toUiBean
import com.leaf.game.edh.data.good.GoodListBean
import com.leaf.game.edh.data.health.MemberHealthDetail
import com.leaf.game.edh.data.other.VideoBean
import com.leaf.game.edh.data.req.ReqMemberHealthDetail
import com.leaf.game.edh.data.req.ReqReportDetail
import com.leaf.game.edh.data.req.ReqReportItemQuery
import com.leaf.game.edh.data.ui.OrgCheckStatusEn
import com.leaf.game.edh.data.user.MemberListBean
import com.leaf.game.edh.ext.xFormat
import com.leaf.game.edh.ext.xJodaDate
import com.leaf.game.edh.ext.xToast
import java.io.File
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ReportDetailVm : BaseVm() {

    //传递的id
    var id: Long? = null
    /**
     * Sent as the member in readCount's query and in readHealthDetail, where null becomes 0L.
     */
    var memberId: Long? = null
    /**
     * Used by readDetail when no id is passed, and passed to readHealthDetail as it is, even when
     * null.
     */
    var reportId: Long? = null

    /**
     * Tabs are in the order Normal, Abnormal, NotCheck, and the first starts selected; readCount
     * later matches them by title to fill in their counts.
     */
    val tabList = mutableStateOf(
        listOf(
            OrgCheckStatusEn.Normal,
            OrgCheckStatusEn.Abnormal,
            OrgCheckStatusEn.NotCheck
        ).map { UIChooseItem(it.tabTitle, colors = listOf(it.tabColor)) }.apply { first().isSelected = true }
    )

    val title = mutableStateOf("")

    val date = mutableStateOf("")

    /**
     * Filled only by readHealthDetail, as are title, video and goodSellList.
     */
    val days = mutableStateOf(0)
    val video = mutableStateOf<VideoBean?>(null)

    val member = mutableStateOf(MemberListBean())

    val detail = mutableStateOf(ReportDetailBean(null, null, "dfskldfjsfjklsdjklfsdjklfsdjkldfsfdsaadfsadfsdfsdfsaadfsadfsdfsfdsadfsaadfsadfsadfsadfsdfsadfsadfsafsddfsdfsafsdkljfaskladfskladfsadfjksadfklsadfsadfs"))
    val kitNo = mutableStateOf("")
    val report = mutableStateOf(ReportItems())
    val goodList = mutableStateOf(listOf<ReportContentItem>())
    val badList = mutableStateOf(listOf<ReportContentItem>())
    val notCheckList = mutableStateOf(listOf<ReportContentItem>())
    val goodSellList = mutableStateOf(listOf<GoodListBean>())

    val count = mutableStateOf(ReportCountBean())

    fun readDetail(id: Long? = null, onSucceed: (d: ReportDetailBean?) -> Unit = {}) {
        request({
            // An explicit id wins over the stored reportId.
            reportService.reportDetail(ReqReportDetail(id ?: reportId))
        }, onSucceed = {
            detail.value = it ?: ReportDetailBean()
            detail.value.member?.let { member.value = it }
            detail.value.kitNo?.let { kitNo.value = it }
            detail.value.items?.toUiBean()?.report?.let { report.value = it }
            detail.value.createTime?.let { date.value = it.xJodaDate().xFormat("yyyy-MM-dd").sText }
            onSucceed(it)
        })
    }

    fun readCount() {
        request({
            reportService.reportNumber(ReqReportItemQuery(memberId))
        }, onSucceed = { count ->
            count?.let { this.count.value = it
                // Each tab shows the number of items in its status
                this.tabList.value = this.tabList.value.map {
                    // Only content is replaced, through copy; each item keeps its other
                    // constructor fields.
                    it.copy(
                        content = when (it.title) {
                            // Matching is by title text, so a tab whose title fits none of the
                            // three statuses shows 0.
                            OrgCheckStatusEn.Normal.tabTitle -> count.goodNum
                            OrgCheckStatusEn.Abnormal.tabTitle -> count.badNum
                            // The NotCheck tab shows count.nums.
                            OrgCheckStatusEn.NotCheck.tabTitle -> count.nums
                            else -> 0
                        }.sText
                    )
                }
            }
        })
    }

    fun readHealthDetail(id: Long?, onSucceed: (c: ReportItems) -> Unit) {
        request({
            reportService.memberHealthDetail(
                ReqMemberHealthDetail(id ?: this.id ?: 0L, memberId ?: 0L, reportId)
            )
        }, onSucceed = {
            it?.let {
                it.name?.let { title.value = it }
                it.day?.let { days.value = it }
                it.video?.let { video.value = it }
                it.goods?.let { goodSellList.value = it }
                // onSucceed runs only when items is present and toUiBean gives a non-null report;
                // otherwise the caller gets no callback.
                it.items?.let { it.toUiBean().report?.let { onSucceed(it) } }
            }

        })
    }


    /*******************************下载*******************************/
    fun downloadReport(data: ReportDetailBean) {
        // An empty filePath shows a toast and starts no download.
        if (data.filePath.xTextEmpty) return xToast("暂无报告".sText)
        scope.launch {
            try {
                val filePath = data.filePath.sText
                // The saved name ends with the last URL segment, e.g. ".../files/r1.pdf" gives
                // "r1.pdf".
                val fileName = Uri.parse(filePath).lastPathSegment.sText
                val pdfFile = File(
                    appViewModel.downloadDir,
                    "报告_" + data.fileTitle.sText.split(".").firstOrNull().sText + "_" + fileName
                )
                // With collectLatest, a newer download state cancels the handling of the previous
                // one. Only Finished calls systemNotify on the saved file.
                commonService.download(filePath).saveFile(pdfFile.path)
                    .collectLatest { state ->
                        when (state) {
                            is DownloadState.Downloading -> xToast(("下载中..." + state.progress + "%").sText)
                            is DownloadState.Failed -> xToast(("下载失败:" + state.error?.localizedMessage.sText).sText)
                            DownloadState.Finished -> {
                                xToast("下载完成,已保存到相册".sText)
                                systemNotify(pdfFile)
                            }
                        }
                    }
            } catch (e: Exception) {
                // An exception thrown while starting or collecting the download is only printed,
                // while failures that arrive as a Failed state are shown in a toast.
                e.printStackTrace()
            }
        }
    }
    /*******************************下载end*******************************/
}
