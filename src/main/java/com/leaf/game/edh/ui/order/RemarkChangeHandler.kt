/*
 * Returns a callback that writes each new remark into mViewModel.remark.
 */
package com.leaf.game.edh.ui.order

import com.leaf.game.edh.ui.mall.OrderVm

fun remarkChangeHandler(mViewModel: OrderVm): (String) -> Unit {
    return {
        mViewModel.remark.value = it
    }
}
