/*
 * Builds a new 10-unit square modifier starting from mdf, not from the modifier passed in.
 */
package com.leaf.game.edh.ui.detect

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf

@Composable
fun StatusIconSizeModifier(it: Modifier) = mdf.size(10.hsp)
