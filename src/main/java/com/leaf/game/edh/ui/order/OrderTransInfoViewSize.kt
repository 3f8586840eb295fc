package com.leaf.game.edh.ui.order

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf

// The incoming modifier is ignored; the result always starts from the shared base modifier.
@Composable
fun OrderTransInfoViewSize(it: Modifier): Modifier = mdf.size(10.hsp)
