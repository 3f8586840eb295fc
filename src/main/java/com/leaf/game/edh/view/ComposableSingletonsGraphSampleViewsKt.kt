/*
 * Holds a ColumnScope lambda that shows the graph slider sample as column content: a spacer call,
 * then GraphSliderView.
 */
package com.leaf.game.edh.view

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.leaf.composelib.ext.vSpacer
import com.leaf.game.edh.ui.mall.GraphSliderView

@Composable
private fun GraphSampleSliderView() {
    vSpacer(10)
    // 0.2f is the fixed value this sample passes to the slider.
    GraphSliderView(0.2f)
}

object ComposableSingletonsGraphSampleViewsKt {
    internal val lambda_1: @Composable ColumnScope.() -> Unit = {
        GraphSampleSliderView()
    }
}
