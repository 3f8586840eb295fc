package com.leaf.game.edh.other

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.leaf.composelib.ext.mdf

internal class MdfPaddingAlign(
    private val thisBox: BoxScope
) : (Modifier) -> Modifier {
   // Starts from a fresh modifier, the incoming one is not used.
   override fun invoke(it: Modifier) = thisBox.run { mdf.align(Alignment.Center) }
}
