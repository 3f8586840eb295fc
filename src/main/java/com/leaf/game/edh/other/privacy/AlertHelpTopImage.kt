/*
 * Draws a resource image that is stretched over its container, with the bean's title in 18-size
 * semibold text on top of it.
 */
package com.leaf.game.edh.other.privacy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import com.leaf.composelib.view.MyResourceImage
import com.leaf.composelib.view.MyWhiteText
import com.leaf.game.edh.R
import com.leaf.game.edh.data.other.HelpContentBean

@Composable
internal fun AlertHelpTopImage(
    contentDelegate: MutableState<HelpContentBean?>
) {
    MyResourceImage(
        res = R.mipmap.ic_privacy_top_view,
        contentScale = ContentScale.FillBounds,
        modifier = AlertHelpMaskModifier
    )
    // When the bean is null, the title is null.
    MyWhiteText(
        text = (contentDelegate.value)?.title,
        weight = FontWeight.SemiBold,
        size = 18
    )
}
