/*
 * Shows the loginNoPasswordUserContractAlert content as a bottom Compose alert on the held
 * context.
 */
package com.leaf.game.edh.ui.login

import android.content.Context
import com.leaf.composelib.ext.showBottomComposeAlert

class ShowFirstAlert(private val mContext: Context) : () -> Unit {
    override fun invoke() {
        mContext.showBottomComposeAlert(
            content = loginNoPasswordUserContractAlert
        )
    }
}
