/*
 * Holds a private composable lambda that shows the fixed "+86" label in semibold black text.
 */
package com.leaf.game.edh.ui.address

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import com.leaf.composelib.view.MyBlackText

private val lambda1: @Composable () -> Unit = {
    MyBlackText(
        "+86",
        weight = FontWeight.SemiBold
    )
}
