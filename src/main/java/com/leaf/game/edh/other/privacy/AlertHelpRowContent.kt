/*
 * Lays out a dialog header row from left to right: a 30 gap, a single-line semibold title from the
 * shared bean, a flexible spacer, a close button, and a 23 gap.
 */
package com.leaf.game.edh.other.privacy

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.text.font.FontWeight
import com.leaf.composelib.ext.hSpacer
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.view.MyBlackText
import com.leaf.game.edh.data.other.HelpContentBean
import com.leaf.game.edh.view.buttonDialogClose

@Composable
internal fun RowScope.AlertHelpRowContent(
    dismissBloc: () -> Unit,
    contentDelegate: MutableState<HelpContentBean?>
) {
    30.hSpacer()
    MyBlackText(
        text = (contentDelegate.value)?.title,
        maxLines = 1,
        weight = FontWeight.SemiBold
    )
    // Weight 1f takes all leftover width, which pushes the close button to the right end whatever
    // the title's length.
    Spacer(modifier = mdf.weight(1f))
    // The close action is remembered and only rebuilt when dismissBloc changes
    val onClose = remember(dismissBloc) { DismissAction(dismissBloc) }
    buttonDialogClose(22, onClick = onClose)
    23.hSpacer()
}
