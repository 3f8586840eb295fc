/*
 * Calls addBtnIfEmpty(1) on the shared image view model when invoked.
 */
package com.leaf.game.edh.ui.order

import com.leaf.game.edh.other.imagepicker.ImageChooserVm

internal class AddImageAction(private val imageVm: ImageChooserVm) : () -> Unit {
    override fun invoke() {
        imageVm.addBtnIfEmpty(1)
    }
}
