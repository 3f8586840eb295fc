/*
 * Preview that renders HomeLayout with empty content in the IDE preview pane.
 */
package com.leaf.game.edh.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.leaf.game.edh.other.HomeLayout

@Preview
@Composable
fun GraphSampleViewsPreview() {
    HomeLayout {
    }
}
