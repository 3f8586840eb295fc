/*
 * Composable modifier value giving a 22 hsp square built from mdf; its Modifier argument is not
 * used.
 */
package com.leaf.game.edh.ui.report

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf

internal val ReportIconSizeModifier: @Composable (Modifier) -> Modifier = {
    mdf.size(22.hsp)
}
