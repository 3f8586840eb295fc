/*
 * Gives list index 0 a top-rounded clip and leaves every other index on the unchanged mdf chain.
 */
package com.leaf.game.edh.ui.mall

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf

// Only the first image gets rounded top corners.
@Composable
fun LazyItemScope.ClipModifier(i: Int) = mdf.composed {
    if (i == 0) {
        // Only top-start and top-end take 20.hsp; the bottom corners keep their zero default.
        clip(RoundedCornerShape(20.hsp, 20.hsp))
    } else {
        this
    }
}
