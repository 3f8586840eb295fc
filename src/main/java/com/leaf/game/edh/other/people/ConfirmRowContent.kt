/*
 * Lays out the dialog header: a left inset, the title, a weighted spacer that pushes the close
 * button to the right edge, and a right inset.
 */
package com.leaf.game.edh.other.people

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.text.font.FontWeight

import com.leaf.composelib.ext.hSpacer
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.view.MyBlackText
import com.leaf.game.edh.view.buttonDialogClose

internal class ConfirmRowContent(
    private val dismissBloc: () -> Unit,
    private val dirty: Int
) {
    @Composable
    operator fun RowScope.invoke() {
        hSpacer(30)
        MyBlackText("选择套件使用者", fontWeight = FontWeight.SemiBold)
        Spacer(modifier = mdf.weight(1f))
        // Remembered per dismissBloc, so the close handler stays the same object across
        // recompositions unless the dismiss callback changes.
        val onClick = remember(dismissBloc) { DismissAction(dismissBloc) }
        buttonDialogClose(size = 22, onClick = onClick)
        hSpacer(23)
    }
}
