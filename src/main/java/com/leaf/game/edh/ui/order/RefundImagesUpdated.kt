/*
 * Replaces orderVm.refundImageList with each string list it receives, dropping the previous value.
 */
package com.leaf.game.edh.ui.order

import com.leaf.game.edh.ui.mall.OrderVm

internal class RefundImagesUpdated(private val orderVm: OrderVm) : Function1<List<String>, Unit> {

    override fun invoke(updatedImages: List<String>) {
        orderVm.refundImageList.value = updatedImages
    }
}
