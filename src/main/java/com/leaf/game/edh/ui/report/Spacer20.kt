/*
 * Names the report detail's standard vertical gap so it can be reused.
 */
package com.leaf.game.edh.ui.report

import androidx.compose.runtime.Composable
import com.leaf.composelib.ext.vSpacer

/** A 20 high vertical gap between the report detail cards. */
@Composable
fun Spacer20() {
    20.vSpacer()
}
