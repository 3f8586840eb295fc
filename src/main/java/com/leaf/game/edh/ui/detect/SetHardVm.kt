/*
 * View model that submits a binding request to detectService through BaseVm.request.
 */
package com.leaf.game.edh.ui.detect

import com.leaf.game.edh.api.detectService
import com.leaf.game.edh.base.BaseVm
import com.leaf.game.edh.data.req.ReqSetBind

class SetHardVm : BaseVm() {
    fun bind(req: ReqSetBind, onSucceed: (Long?) -> Unit) {
        request(request = {
            detectService.setBind(req)
        }, data = {
            onSucceed.invoke(it?.kitId)
        })
    }

    fun activate(no: String?, onSucceed: () -> Unit) {
    }

}
