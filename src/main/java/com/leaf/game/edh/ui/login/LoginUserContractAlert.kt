package com.leaf.game.edh.ui.login

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

import com.leaf.game.edh.other.privacy.AlertHelpContentView
import com.leaf.game.edh.ui.mine.HelpContentType

/**
 * hasButtonView is false; closing goes through the caller's onDismiss, which is passed on unchanged.
 */
val loginUserContractAlert: @Composable BoxScope.(onDismiss: () -> Unit) -> Unit = { onDismiss ->
    AlertHelpContentView(HelpContentType.userContract, hasButtonView = false, dismissBloc = onDismiss)
}
