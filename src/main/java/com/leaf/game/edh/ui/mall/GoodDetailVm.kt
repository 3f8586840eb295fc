/*
 * Loads one good's detail: initData sends goodId to goodService.goodDetail and publishes a
 * non-null reply through the good state.
 */
package com.leaf.game.edh.ui.mall

import androidx.compose.runtime.mutableStateOf

import com.leaf.game.edh.api.goodService
import com.leaf.game.edh.base.BaseVm
import com.leaf.game.edh.data.good.GoodDetailBean
import com.leaf.game.edh.data.req.ReqGoodDetail

class GoodDetailVm : BaseVm() {

    /**
     * Set this before initData, which reads it once.
     */
    var goodId:Long? = null

    val good = mutableStateOf(GoodDetailBean())

    override fun initData() {
        val req = ReqGoodDetail(goodId)
        request({ goodService.goodDetail(req) }) {
            if (it != null) {
                good.value = it
            }
        }
    }
}
