/*
 * Holds the state of a paged search for sampling points. search() sends the current text, an
 * optional position and pointPage to the service. On page 1 it replaces pointList; on later pages
 * it appends to it. After each answer it recomputes pointHasMore.
 */
package com.leaf.game.edh.ui.address

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import com.leaf.game.edh.api.gson
import com.leaf.game.edh.api.otherService
import com.leaf.game.edh.base.BaseVm
import com.leaf.game.edh.data.other.SamplingPointBean
import com.leaf.game.edh.data.req.ReqSamplingPointList
import com.leaf.game.edh.ext.xJsonReqMap
import com.leaf.game.edh.other.map.MLatLng
import kotlinx.coroutines.flow.MutableStateFlow

class SamplingPointVm : BaseVm() {
    val searchText = MutableStateFlow("")

    val pointList = mutableStateListOf<SamplingPointBean>()
    /**
     * search() reads this page number but never advances it, so the caller must set 1 for a new
     * search or the next number to load more.
     */
    val pointPage = MutableStateFlow(1)
    /**
     * Stays true until the loaded count reaches the reported total. For example, 20 loaded of 25
     * stays true; a missing total counts as 0 and gives false.
     */
    val pointHasMore = mutableStateOf(true)
    private var lastReq: ReqSamplingPointList? = null

    fun search(pos: MLatLng? = null) {
        val text = searchText.value

        // Latitude and longitude are sent as strings, or as null when no position is given.
        val req = ReqSamplingPointList(pos?.latitude?.toString(),pos?.longitude?.toString(), text)
        req.page = pointPage.value
        // Only page-1 requests are tracked, so stale answers for later pages are not filtered.
        if (req.page == 1) lastReq = req
        request({
            otherService.samplingPointList(gson.toJson(req).xJsonReqMap())
        }, success = { pageData ->
            // Only the latest new search's answer is shown; an earlier one that arrives later is dropped.
            if (req.page == 1 && req !== lastReq) return@request
            val data = pageData?.list
            if (req.page == 1) pointList.clear()
            data?.data?.let { pointList.addAll(it) }
            pointHasMore.value = pointList.size < (data?.total ?: 0)
        })
    }
}
