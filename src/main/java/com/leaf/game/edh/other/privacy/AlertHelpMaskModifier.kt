package com.leaf.game.edh.other.privacy

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import com.leaf.composelib.ext.mdf

/**
 * Ignores the incoming modifier and always returns a fresh full-size one, so any caller-supplied
 * chain is dropped.
 */
internal object AlertHelpMaskModifier : (Modifier, androidx.compose.runtime.Composer, Int) -> Modifier {
    override fun invoke(
        it: Modifier,
        composer: androidx.compose.runtime.Composer,
        composerChanged: Int
    ): Modifier {
        // The start and end of this group wrap the whole body so the group closes before the
        // modifier is returned.
        composer.startReplaceableGroup(1647577114)

        if (isTraceInProgress())
            traceEventStart(1647577114, composerChanged, -1, "com.leaf.game.edh.other.privacy.AlertHelpContentView.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AlertHelpContentView.kt:96)")

        val modifier = mdf.fillMaxSize()

        if (isTraceInProgress())
            traceEventEnd()
        composer.endReplaceableGroup()
        return modifier
    }
}
