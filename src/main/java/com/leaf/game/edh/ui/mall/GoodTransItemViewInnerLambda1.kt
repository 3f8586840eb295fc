/*
 * A composable lambda that ignores the Modifier passed in and returns mdf sized 32.hsp in width
 * and height.
 */
package com.leaf.game.edh.ui.mall

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf

internal val `GoodTransItemViewInnerLambda1`: (@Composable (Modifier) -> Modifier) = { mdf.size(32.hsp) }
