/*
 * Holds the state for a booking screen and sends booking requests through BaseVm.request. dateList
 * is filled from a sampling point's detail. date and time are set from outside and read when the
 * booking time is changed. Detail, time-change and cancel calls report success through callbacks.
 */
package com.leaf.game.edh.ui.book

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import com.leaf.game.edh.api.detectService
import com.leaf.game.edh.api.otherService
import com.leaf.game.edh.base.BaseVm
import com.leaf.game.edh.base.appViewModel
import com.leaf.game.edh.data.detect.SamplingPointBookInfo
import com.leaf.game.edh.data.other.BookDateListBean
import com.leaf.game.edh.data.req.ReqBookSCancel
import com.leaf.game.edh.data.req.ReqBookSpoiDetail
import com.leaf.game.edh.data.req.ReqBookTimeChange
import com.leaf.game.edh.data.req.ReqSamplingPointDetail

class BookSucceedVm : BaseVm() {
    val dateList = mutableStateListOf<BookDateListBean>()
    /**
     * Starts empty; changeBookTime sends whatever date and time hold, so they should be set first.
     */
    val date = mutableStateOf("")
    val time = mutableStateOf("")

    fun readSamplingPointDetail(id : Long?) {
        val req = ReqSamplingPointDetail(id)
        request(call = {
            otherService.samplingPointDetail(req)
        }, success = {
            it?.book?.let {
                // Clear then addAll replaces the list; a null response or null book leaves the old
                // list untouched.
                dateList.clear()
                dateList.addAll(it)
            }
        })

    }

    fun readBookSDetail(id : Long?, onSucceed: (SamplingPointBookInfo) -> Unit) {
        val req = ReqBookSpoiDetail(id)
        request(call = {
            detectService.bookSPoiDetail(req)
        }, success = {
            it?.let(onSucceed)
        })
    }

    fun changeBookTime(id: Long?, onSucceed: () -> Unit) {
        val req = ReqBookTimeChange(
            id = id,
            date = date.value,
            kit_id = appViewModel.currentKitId.value,
            time = time.value
        )

        request(call = {
            detectService.bookSPointChangeTime(req)
        }, success = {
            onSucceed()
        })
    }

    fun bookCancel(id: Long?, onSucceed: () -> Unit) {
        val req = ReqBookSCancel(id)

        request(call = {
            detectService.bookSPointCancel(req)
        }, success = {
            onSucceed()
        })
    }
}
