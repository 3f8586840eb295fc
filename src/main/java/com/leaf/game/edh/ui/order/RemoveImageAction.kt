/*
 * Removes the item at an index from imageVm and hands it an AddImageAction for the same view
 * model.
 */
package com.leaf.game.edh.ui.order

import com.leaf.game.edh.other.imagepicker.ImageChooserVm

internal class RemoveImageAction(private val imageVm: ImageChooserVm) : Function1<Int, Unit> {

    override fun invoke(index: Int) {
        imageVm.removeItem(index, AddImageAction(imageVm))
    }
}
