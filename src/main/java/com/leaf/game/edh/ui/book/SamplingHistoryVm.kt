/*
 * Holds one sampling history record as Compose state, fetched by initData from detectService using
 * the id set beforehand.
 */
package com.leaf.game.edh.ui.book

import androidx.compose.runtime.mutableStateOf
import com.leaf.game.edh.api.detectService
import com.leaf.game.edh.base.BaseVm
import com.leaf.game.edh.data.detect.SamplingHistoryBean
import com.leaf.game.edh.data.req.ReqSamplingDetail

class SamplingHistoryVm : BaseVm() {

    /**
     * Set this before initData runs, because the request copies its value at that moment.
     */
    var id: Long? = null
    
    val item = mutableStateOf(SamplingHistoryBean())

    override fun initData() {
        val req = ReqSamplingDetail(id = id)
        request(
            call = { detectService.samplingHistoryDetail(req) },
            success = {
                if (it != null)
                    item.value = it
            }
        )
    }

}
