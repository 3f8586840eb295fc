/*
 * Loads the detection record list one page at a time and keeps the accumulated rows and a has-more
 * flag as Compose state.
 */
package com.leaf.game.edh.ui.detect

import androidx.compose.runtime.mutableStateOf

import com.leaf.game.edh.api.detectService
import com.leaf.game.edh.base.BaseVm
import com.leaf.game.edh.data.detect.DetectListBean
import com.leaf.game.edh.data.req.ReqDetectPage

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * 检测记录
 */
class DetectListVm : BaseVm() {
    var type=MyDetectTypeEn.all
    //检测记录列表
    val dataList = mutableStateOf(mutableListOf<DetectListBean>())

    //页码
    val page = MutableStateFlow(1)

    val hasMore = mutableStateOf(true)

    fun getOrderList() {
        // The page value is read once here, so the replace-or-append choice below follows the page
        // that was actually requested. This method never advances page itself.
        val req = ReqDetectPage(type.name).apply { page = this@DetectListVm.page.value }
        request({ detectService.detectList(req) }, onResult = {
            if (it?.data != null) {
                // On page 1 the list is replaced, which drops stale rows on a refresh. Any other
                // page appends to the rows already held.
                if (req.page == 1) {
                    dataList.value = it.data.toMutableList()
                } else {
                    dataList.value = (dataList.value + it.data).toMutableList()
                }
            }
            if (it != null) {
                    // For example, with total 25 after two pages of 10, 25 > 20 leaves hasMore
                    // true.
                    hasMore.value = it.total > dataList.value.size
            }
        })
    }
}
