/*
 * Shows the loginNoPasswordPrivacyAlert content as a bottom Compose alert on the held context.
 */
package com.leaf.game.edh.ui.login

import android.content.Context
import com.leaf.composelib.ext.showBottomComposeAlert

class ShowSecondAlert(private val mContext: Context) : () -> Unit {
    override fun invoke() {
        mContext.showBottomComposeAlert(
            content = loginNoPasswordPrivacyAlert
        )
    }
}
