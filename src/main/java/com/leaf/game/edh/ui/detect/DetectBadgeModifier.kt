/*
 * Supplies the badge icon's modifier: a rounded square of size 20 with a hex colour background,
 * and padding applied after background and size so the image draws inset.
 */
package com.leaf.game.edh.ui.detect

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.xComposeColor
import com.leaf.composelib.ext.mdf

object DetectBadgeModifier : @Composable (Modifier) -> Modifier {

    @Composable
    override fun invoke(it: Modifier): Modifier {
        // With 2 padding on each side, the image gets 20 − 4 = 16 of the 20-wide square, while the
        // background still fills all 20.
        return mdf
            .background(
                "#FFFBAD45".xComposeColor,
                shape = RoundedCornerShape(8.hsp),
            )
            .size(20.hsp)
            .padding(2.hsp)
    }

}
