package com.leaf.game.edh.ui.sample

import android.content.Context

import com.leaf.composelib.ext.showBottomComposeAlert
import com.leaf.game.edh.other.privacy.AlertHelpContentView
import com.leaf.game.edh.ui.mine.HelpContentType

/**
 * Opens a bottom alert with the send-back safety statement. The Context is needed to show it.
 */
internal class InfoAlertAction(private val context: Context) : () -> Unit {
    override fun invoke() {
        context.showBottomComposeAlert { AlertHelpContentView(HelpContentType.expressSafetyContract, hasButtonView = false, dismissBloc = it) }
    }
}
