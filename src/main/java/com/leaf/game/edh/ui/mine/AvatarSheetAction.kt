package com.leaf.game.edh.ui.mine

import android.content.Context

class AvatarSheetAction(
    private val context: Context,
    private val mViewModel: UserInfoFillVm,
) : () -> Unit {
    override fun invoke() {
    }
}
