package com.leaf.game.edh.other.privacy

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.game.edh.data.other.HelpContentBean
import com.leaf.game.edh.view.ZStack

internal class AlertHelpTopCard(
    private val contentDelegate: MutableState<HelpContentBean>
) : (LazyItemScope, androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(
        scope: LazyItemScope,
        composer: androidx.compose.runtime.Composer,
        composerChanged: Int
    ) {
        // Skips recomposition only when the change bits match the unchanged pattern and the
        // composer allows skipping.
        if (composerChanged and 0x51 != 0x10 || !composer.skipping) {

            if (isTraceInProgress())
                traceEventStart(-407212036, composerChanged, -1, "com.leaf.game.edh.other.privacy.AlertHelpContentView.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AlertHelpContentView.kt:87)")

            // The aspect ratio applies inside the 30.hsp side padding. For example, an inner width
            // of 315 gives a height of 79.
            ZStack(
                modifier = mdf.fillMaxWidth().padding(horizontal = 30.hsp).aspectRatio(315f / 79f),
                true,
                contentDeprecated = composableLambda(
                    composer,
                    1899006952,
                    true,
                    AlertHelpTopImage(contentDelegate)
                )
            )

            if (isTraceInProgress())
                traceEventEnd()

        } else composer.skipToGroupEnd()
    }
}
