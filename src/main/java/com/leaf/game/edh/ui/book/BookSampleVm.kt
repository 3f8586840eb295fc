/*
 * Loads one sampling point's detail into point through initData, which reads pointId. bookSubmit
 * sends a booking built from the chosen date, time and kit. It checks the date and kit locally,
 * showing a toast and sending nothing if either is missing, and passes the returned booking info
 * to onSucceed only when it is non-null.
 */
package com.leaf.game.edh.ui.book

import androidx.compose.runtime.mutableStateOf
import com.leaf.composelib.ext.xTextEmpty
import com.leaf.game.edh.api.detectService
import com.leaf.game.edh.api.otherService
import com.leaf.game.edh.base.BaseVm
import com.leaf.game.edh.data.detect.SamplingPointBookInfo
import com.leaf.game.edh.data.other.SamplingPointBean
import com.leaf.game.edh.data.req.ReqBookSPoint
import com.leaf.game.edh.data.req.ReqSamplingPointDetail
import com.leaf.game.edh.ext.xToast

class BookSampleVm : BaseVm() {
    /**
     * Read by both initData and bookSubmit, so it must be set before either runs.
     */
    var pointId: Long? = null

    val point = mutableStateOf(
        SamplingPointBean()
    )
    val date = mutableStateOf("")
    val time = mutableStateOf("")
    val kitId = mutableStateOf<Long?>(null)

    override fun initData() {
        request({
            otherService.samplingPointDetail(ReqSamplingPointDetail(pointId))
        }, success = { data ->
            data?.let {
                point.value = it
            }
        })
    }

    fun bookSubmit(onSucceed: (data: SamplingPointBookInfo) -> Unit = {}) {
        if (date.value.xTextEmpty) {
            xToast("请选择日期")
            return
        }
        if (kitId.value == null) {
            xToast("请选择样本")
            return
        }
        // The time is not checked and may still be the empty string.
        val req = ReqBookSPoint(pointId, date.value, kitId.value, time.value)
        request({
            detectService.bookSPoint(req)
        }, success = {
            it ?: return@request
            onSucceed(it)
        })
    }
}
