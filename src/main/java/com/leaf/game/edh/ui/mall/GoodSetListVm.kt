/*
 * Fetches the first page of set-type goods into an observable list and records whether the server
 * reports more items than the list holds.
 */
package com.leaf.game.edh.ui.mall

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.mutableStateListOf

import com.leaf.game.edh.api.goodService
import com.leaf.game.edh.base.BaseVm
import com.leaf.game.edh.data.good.GoodListBean
import com.leaf.game.edh.data.req.GoodTypeEn
import com.leaf.game.edh.data.req.ReqGoodPage

class GoodSetListVm : BaseVm() {

    val goodList = mutableStateListOf<GoodListBean>()
    val goodHasMore = mutableStateOf(true)

    fun getGoodList_2() {
        val reqGoodPage = ReqGoodPage(null, GoodTypeEn.SET.value)
        reqGoodPage.page = 1
        request({ goodService.goodPage(reqGoodPage) }) { pageWrapper ->
            if (reqGoodPage.page == 1) {
                goodList.clear()
            }
            pageWrapper?.let {
                it.data?.let { it1 -> goodList.addAll(it1) }
            }
            pageWrapper?.let {
                // Example: a total of 30 with 20 items held gives true.
                goodHasMore.value = it.total > goodList.size
            }
        }
    }
}
