package com.leaf.game.edh.other.privacy

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.leaf.game.edh.ui.mine.HelpContentType

object ComposableSingletonsAlertLoginPrivacyConfirmView {
    /**
     * The caller's close callback is passed on as dismissBloc, and hasButtonView is false. lambda2
     * differs only in showing HelpContentType.privacy.
     */
    internal var lambda1: @Composable BoxScope.(() -> Unit) -> Unit =
        { close: () -> Unit ->
            AlertHelpContentView(HelpContentType.userContract, hasButtonView = false, dismissBloc = close)
        }
    internal var lambda2: @Composable BoxScope.(() -> Unit) -> Unit =
        { close: () -> Unit ->
            AlertHelpContentView(HelpContentType.privacy, hasButtonView = false, dismissBloc = close)
        }
}
