package com.leaf.game.edh.ui.sample

import android.content.Context

import com.leaf.composelib.ext.showBottomComposeAlert

/**
 * Opens a bottom alert with fixed content. The Context is needed to show it.
 */
internal class InfoAlertAction(private val context: Context) : () -> Unit {
    override fun invoke() {
        context.showBottomComposeAlert(content = `ComposableSingletons$SampleSendBackDetailScreenKt`.`lambda-7`)
    }
}
