/*
 * Stores each received bitmap in the view model's iconBitmap state, replacing any earlier one.
 */
package com.leaf.game.edh.ui.mine

import android.graphics.Bitmap

class IconBitmapAction(
    private val mViewModel: UserInfoFillVm,
) : (Bitmap) -> Unit {
    override fun invoke(icon: Bitmap) {
        mViewModel.iconBitmap.value = icon
    }
}
