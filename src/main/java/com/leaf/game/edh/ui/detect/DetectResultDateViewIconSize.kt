/*
 * Gives detect status icons a fixed square size of 20.hsp, built on mdf.
 */
package com.leaf.game.edh.ui.detect

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf

@Composable
fun DetectResultDateViewIconSize(it: Modifier) = mdf.size(20.hsp)
