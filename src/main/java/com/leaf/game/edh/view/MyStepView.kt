/*
 * Draws a horizontal progress bar of count equal-width segments, each 6 vsp tall with rounded
 * corners, inside a row padded by mh on both sides.
 */
package com.leaf.game.edh.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vsp
import com.leaf.game.edh.config.AppStyle
import com.leaf.game.edh.config.xGradientBackground
import com.leaf.game.edh.other.HomeLayout

/**
 * 进度条
 */
@Composable
fun MyStepView(
    count: Int = 5,
    current: Int = 0,
    mh: Int = 0,
) {
    HStack(modifier = mdf.padding(horizontal = mh.hsp)) {
        // Every segment except the last gets 6 hsp of end padding as a gap; with count 5, segments
        // 0 to 3 are padded and segment 4 is not.
        repeat(count) {
            Box(
                modifier = mdf.padding(end = (if (it < count - 1) 6 else 0).hsp)
                    .weight(1f)
                    .height(6.vsp)
                    .clip(AppStyle.roundR12)
                    .composed {
                        // Segments up to and including current get the gradient and the rest are
                        // plain white; current 0 fills only the first segment, and a negative
                        // current fills none.
                        if (it <= current) {
                            xGradientBackground(
                                AppStyle.stepperColors,
                                257f,
                            )
                        } else {
                            background(AppStyle.white)
                        }
                    }
            )
        }
    }
}


@Preview(showBackground = true)
@Composable
fun MyStepViewPreview() {
    HomeLayout {

    }
}
