package com.leaf.game.edh.ui.login

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

import com.leaf.game.edh.other.privacy.AlertHelpContentView
import com.leaf.game.edh.ui.mine.HelpContentType

/**
 * hasButtonView is false; the caller's onDismiss is passed on unchanged to close this.
 */
val loginPrivacyAlert: @Composable BoxScope.(onDismiss: () -> Unit) -> Unit = { onDismiss ->
    AlertHelpContentView(HelpContentType.privacy, hasButtonView = false, dismissBloc = onDismiss)
}
