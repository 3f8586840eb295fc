/*
 * Makes the same call as loginUserContractAlert: user-contract help in a BoxScope, hasButtonView
 * false, onDismiss passed unchanged as dismissBloc.
 */
package com.leaf.game.edh.ui.login

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

import com.leaf.game.edh.other.privacy.AlertHelpContentView
import com.leaf.game.edh.ui.mine.HelpContentType

val loginSmsSendUserContractAlert: @Composable BoxScope.(onDismiss: () -> Unit) -> Unit = { onDismiss ->
    AlertHelpContentView(HelpContentType.userContract, hasButtonView = false, dismissBloc = onDismiss)
}
