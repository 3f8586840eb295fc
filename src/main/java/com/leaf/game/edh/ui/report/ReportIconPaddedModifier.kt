/*
 * Composable modifier value for a small icon: a 10 hsp square with 14 hsp padding on each side.
 */
package com.leaf.game.edh.ui.report

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf

/**
 * The lambda's Modifier argument is not used; the chain always starts from mdf.
 */
internal val ReportIconPaddedModifier: @Composable (Modifier) -> Modifier = {
    mdf.padding(horizontal = 14.hsp).size(10.hsp)
}
