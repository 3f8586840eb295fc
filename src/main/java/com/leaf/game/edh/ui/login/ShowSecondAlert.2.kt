/*
 * Opens a bottom compose alert from mContext, using the fixed composable `lambda-2` held by
 * ComposableSingletons$LoginSmsSendScreenKt as its top content.
 */
package com.leaf.game.edh.ui.login

import android.content.Context
import com.leaf.composelib.ext.showBottomComposeAlert

class ShowSecondAlert(private val mContext: Context):()->Unit {
    override fun invoke() {
        mContext.showBottomComposeAlert(topContent = `ComposableSingletons$LoginSmsSendScreenKt`.`lambda-2`)
    }
}
