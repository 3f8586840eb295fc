/*
 * Compose view model that loads a member's report count, latest report, report detail and health
 * cards through reportService and exposes them as observable state. Every read except readCardList
 * builds its request from memberId through req, so set memberId first. readDetail with no id
 * relies on readLatest having filled latest. readDetail, fakeData and readCardList each clear and
 * refill the shared dataList, so the last one to finish decides its contents.
 */
package com.leaf.game.edh.ui.report

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.mutableStateListOf
import com.leaf.game.edh.api.FakeApi
import com.leaf.game.edh.api.reportService
import com.leaf.game.edh.base.BaseVm
import com.leaf.game.edh.base.appViewModel
import com.leaf.game.edh.data.detect.ReportCardUiBean
import com.leaf.game.edh.data.detect.ReportCountBean
import com.leaf.game.edh.data.detect.ReportDetailBean
import com.leaf.game.edh.data.detect.ReportLatestWrapper
import com.leaf.game.edh.data.detect.toUiBean
import com.leaf.game.edh.data.health.MemberHealthInfo
import com.leaf.game.edh.data.health.toUiCardBean
import com.leaf.game.edh.data.req.ReqMemberHealth
import com.leaf.game.edh.data.req.ReqReportDetail
import com.leaf.game.edh.data.req.ReqReportItemQuery

class ReportVm : BaseVm() {

    var memberId: Long? = null
        set(value) {
            // A null id is published to the shared state as 0, while the field itself keeps null.
            appViewModel.currentReportMemberId.value = value ?: 0
            field = value
        }
    val count = mutableStateOf(ReportCountBean())
    val healthCount = mutableStateOf(0)
    val latest = mutableStateOf<ReportCountBean?>(null)
    val detail = mutableStateOf(ReportDetailBean())
    val dataList = mutableStateListOf<ReportCardUiBean>()

    /**
     * Built anew on each access, so it always carries the current memberId.
     */
    val req: ReqReportItemQuery
        get() = ReqReportItemQuery(memberId = memberId)

    /**
     * Passes true only when the latest report has an id; a response without a report nulls latest
     * but leaves count as it was.
     */
    fun readLatest(onSucceed: (Boolean) -> Unit) {
        request(
            block = { reportService.reportLatest(req) },
            showLoading = false,
            onSucceed = {
                latest.value = it?.report
                it?.report?.let { count.value = it }
                onSucceed(it?.report?.reportId != null)
            }
        )
    }

    fun readDetail(id: Long? = null, onSucceed: (ReportDetailBean?) -> Unit = {}) {
        // Without an explicit id, fall back to the latest report
        val reportId = id ?: latest.value?.reportId
        // Stops before any request when neither the argument nor latest supplies an id.
        ReqReportDetail(reportId).reportId ?: return
        request(
            block = { reportService.reportDetail(ReqReportDetail(reportId)) },
            onSucceed = {
                if (it != null) detail.value = it
                dataList.clear()
                detail.value.items?.toUiBean()?.let {
                    // dataList ends up with at most one entry; a null response keeps the previous
                    // detail, and dataList is still rebuilt from it.
                    dataList.add(it)
                }
                onSucceed(it)
            }
        )
    }

    override fun fakeData() {
        FakeApi.fakeReportDetailRes?.data?.let { detail.value = it }
        dataList.clear()
        detail.value.items?.toUiBean()?.let {
            dataList.add(it)
        }
    }

    fun readCardList() {
        // A null memberId is sent as 0.
        val req = ReqMemberHealth(memberId ?: 0)
        request(
            block = { reportService.memberHealthInfo(req) },
            showLoading = false,
            onSucceed = {
                it?.let {
                    // A missing total counts as 0, and a missing health list leaves dataList
                    // empty.
                    healthCount.value = it.total ?: 0
                    dataList.clear()
                    dataList.addAll(it.health?.map { it.toUiCardBean() } ?:emptyList())
                }
            }
        )
    }

    /**
     * A null response leaves the previous count in place.
     */
    fun readCount() {
        request(
            block = { reportService.reportNumber(req) },
            showLoading = false,
            onSucceed = {
                if (it != null) count.value = it
            }
        )
    }
}
