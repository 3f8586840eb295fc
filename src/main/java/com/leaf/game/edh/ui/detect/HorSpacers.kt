package com.leaf.game.edh.ui.detect

import androidx.compose.runtime.Composable
import com.leaf.composelib.ext.hSpacer

/** Horizontal gap of 8 used between the result screen's row items. */
@Composable
fun Spacer8Hor() = 8.hSpacer()

/** Horizontal gap of 12 used at the start of the result screen's rows. */
@Composable
fun Spacer12Hor() = 12.hSpacer()
