/*
 * A thin wrapper that loads a remote image with MyGlideImage.
 */
package com.leaf.game.edh.ui.sample

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.leaf.composelib.view.MyGlideImage

/** Network image drawn with the given modifier. */
@Composable
fun HomeNetImage2(url: String?, modifier: Modifier = Modifier) {
    // The caller's modifier is passed through unchanged.
    MyGlideImage(url, modifier = { modifier })
}
