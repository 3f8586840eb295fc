/*
 * Uploads an avatar from an image picker result: only the first entry's f goes to the view model,
 * and an empty list or a null f uploads nothing.
 */
package com.leaf.game.edh.ui.mine

import com.leaf.game.edh.other.imagepicker.ImageMulEntry

class AvatarPickedAction(
    private val mViewModel: UserInfoFillVm,
) : (List<ImageMulEntry>) -> Unit {
    override fun invoke(list: List<ImageMulEntry>) {
        list.firstOrNull()?.f?.let {
            mViewModel.uploadAvatar(it)
        }
    }
}
