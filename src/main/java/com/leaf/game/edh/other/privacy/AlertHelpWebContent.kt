package com.leaf.game.edh.other.privacy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.leaf.game.edh.data.other.HelpContentBean
import com.leaf.game.edh.view.MyWebView

@Composable
internal fun AlertHelpWebContent(
    contentDelegate: MutableState<HelpContentBean?>
) {
    // The content field of the bean is HTML text, loaded into the web view wrapped in a body.
    MyWebView(
        content = (contentDelegate.value)?.content,
        onModifier = AlertHelpWebPadding,
        isBodyWrap = true
    )
}
