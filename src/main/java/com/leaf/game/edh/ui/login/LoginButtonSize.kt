package com.leaf.game.edh.ui.login

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf

private object LoginButtonSize : @Composable (Modifier) -> Modifier {
    // Builds on the shared base modifier rather than the incoming one
    @Composable
    override fun invoke(it: Modifier): Modifier {
        // Anything chained onto the incoming modifier is lost; the size is fixed at 60 hsp.
        return mdf.size(60.hsp)
    }
}
