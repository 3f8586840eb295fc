/*
 * Passes picked entries to imageVm.uploadGallery with a RefundImagesUpdated callback, which writes
 * the resulting string list into orderVm.refundImageList.
 */
package com.leaf.game.edh.ui.order

import com.leaf.game.edh.other.imagepicker.ImageChooserVm
import com.leaf.game.edh.other.imagepicker.ImageMulEntry
import com.leaf.game.edh.ui.mall.OrderVm

internal class UploadImagesAction(
    private val imageVm: ImageChooserVm,
    private val orderVm: OrderVm
) : Function1<List<ImageMulEntry>, Unit> {

    override fun invoke(updatedImages: List<ImageMulEntry>) {
        imageVm.uploadGallery(updatedImages, RefundImagesUpdated(orderVm))
    }
}
