/*
 * Builds a screen by handing HomeLayout a stored content lambda; the preview below calls the
 * screen without arguments.
 */
package com.leaf.game.edh.ui.sample

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.leaf.game.edh.other.HomeLayout

@Composable
fun SampleSendBackConfirmScreen(
) {
    HomeLayout(
        content = ComposableSingletonsSampleSendBackConfirmScreenKt.lambda3
    )
}

@Preview
@Composable
fun SampleSendBackConfirmScreenPreview() {
    SampleSendBackConfirmScreen()
}
