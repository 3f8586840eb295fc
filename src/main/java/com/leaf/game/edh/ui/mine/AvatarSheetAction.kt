package com.leaf.game.edh.ui.mine

import android.content.Context
import com.leaf.game.edh.other.imagepicker.imagePicker

class AvatarSheetAction(
    private val context: Context,
    private val mViewModel: UserInfoFillVm,
) : () -> Unit {
    override fun invoke() {
        // One picked image is uploaded as the member's avatar.
        context.imagePicker(1, AvatarPickedAction(mViewModel))
    }
}
