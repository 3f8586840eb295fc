package com.leaf.game.edh.other.privacy

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.leaf.game.edh.data.other.HelpContentBean
import com.leaf.game.edh.view.MyWebView

internal class AlertHelpWebContent(
    private val contentDelegate: MutableState<HelpContentBean>
) : (LazyItemScope, androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(
        scope: LazyItemScope,
        composer: androidx.compose.runtime.Composer,
        composerChanged: Int
    ) {
        if (composerChanged and 0x51 != 0x10 || !composer.skipping) {

            if (isTraceInProgress())
                traceEventStart(-943126086, composerChanged, -1, "com.leaf.game.edh.other.privacy.AlertHelpContentView.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AlertHelpContentView.kt:106)")

            // The content field of the bean is passed as the web view's URL, not as text.
            MyWebView(
                url = (contentDelegate.value)?.content,
                modifier = AlertHelpWebPadding,
                true
            )

            if (isTraceInProgress())
                traceEventEnd()

        } else composer.skipToGroupEnd()
    }
}
