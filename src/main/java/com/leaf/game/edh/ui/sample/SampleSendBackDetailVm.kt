/*
 * Holds Compose state for a sample send-back detail screen and loads it through BaseVm.request.
 * Each method wraps the current id in a ReqDetectOp when called and sends it to detectService, so
 * id must be set first. Responses are written into the mutableStateOf holders, which the screen
 * reads.
 */
package com.leaf.game.edh.ui.sample

import androidx.compose.runtime.mutableStateOf
import com.leaf.composelib.ext.sText
import com.leaf.game.edh.api.detectService
import com.leaf.game.edh.base.BaseVm
import com.leaf.game.edh.data.AddressItemBean
import com.leaf.game.edh.data.detect.DetectSendBacInfo
import com.leaf.game.edh.data.order.OrderExpressBean
import com.leaf.game.edh.data.req.ReqDetectOp
import com.leaf.game.edh.data.user.MemberListBean
import com.leaf.game.edh.ext.xToast

class SampleSendBackDetailVm : BaseVm() {

    /**
     * Read at each call, not at construction, so changing it redirects later requests.
     */
    var id: Long? = null

    val item = mutableStateOf(DetectSendBacInfo())

    val sendBackAddress = mutableStateOf(AddressItemBean())

    val addressM = mutableStateOf(AddressItemBean())

    val member = mutableStateOf(MemberListBean())

    val expressInfo = mutableStateOf(OrderExpressBean())

    val expressNo = mutableStateOf("")
    val kitNo = mutableStateOf("")
    val servicePhone = mutableStateOf("")

    /**
     * 读取快递信息
     */
    fun readExpressInfo(onSucceed: (OrderExpressBean) -> Unit = {}) {
        val req = ReqDetectOp(id)
        request(
            api = { detectService.returnExpress(req) }) {
            // A null response leaves expressInfo as it was and skips onSucceed.
            it?.let {
                expressInfo.value = it
                onSucceed(it)
            }
        }
    }

    /**
     * 查询详情
     */
    fun readDetail( ) {
        val req = ReqDetectOp(id)
        request(
            api = { detectService.detectDetail(req) },
            success = {
                it?.let { detail ->
                    kitNo.value = detail.kitNo.sText
                    // The whole detail is kept here, while the fields below are also copied into
                    // their own holders.
                    item.value = detail
                    servicePhone.value = detail.sfPhone.sText
                    // Each holder is updated only when its field is non-null, so a missing field
                    // keeps the earlier or default value.
                    detail.member?.let { v -> member.value = v }
                    detail.retrunAddress?.let { v -> sendBackAddress.value = v }
                    detail.userAddress?.let { v -> addressM.value = v }
                    detail.expressNo?.let { v -> expressNo.value = v }
                }
            }
        )
    }

    /**
     * 取消归还送检
     */
    fun cancelSendBack(onSucceed: () -> Unit = {}) {
        val req = ReqDetectOp(id)
        // On success a toast is shown before onSucceed runs.
        request(
            api = { detectService.detectReturnCancel(req) },
            success = {
                xToast("取消成功")
                onSucceed()
            })
    }

    /**
     * 归还送检
     */
    fun finishSendBack(onSucceed: () -> Unit) {
    }
}
