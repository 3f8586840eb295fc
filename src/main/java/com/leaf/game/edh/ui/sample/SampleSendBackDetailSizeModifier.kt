package com.leaf.game.edh.ui.sample

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf

// The incoming modifier is ignored; a fresh sized modifier is returned.
@Composable
fun SampleSendBackDetailSizeModifier(it: Modifier): Modifier {
  // Every call returns the same 50-hsp square, whatever the caller chained on.
  return mdf.size(50.hsp)
}
