/*
 * When invoked, opens the image picker from the given Context with argument 1 and passes the
 * picked entries to an UploadImagesAction for this view-model pair.
 */
package com.leaf.game.edh.ui.order

import android.content.Context
import com.leaf.game.edh.other.imagepicker.ImageChooserVm
import com.leaf.game.edh.other.imagepicker.imagePicker
import com.leaf.game.edh.ui.mall.OrderVm

internal class ImagePickerOpener(
    private val context: Context,
    private val imageVm: ImageChooserVm,
    private val orderVm: OrderVm
) : () -> Unit {

    override fun invoke() {
        // Picked images are uploaded right away
        context.imagePicker(1, UploadImagesAction(imageVm, orderVm))
    }
}
