package com.leaf.game.edh.other.privacy

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import com.leaf.composelib.view.MyResourceImage
import com.leaf.composelib.view.MyWhiteText
import com.leaf.game.edh.R
import com.leaf.game.edh.data.other.HelpContentBean

internal class AlertHelpTopImage(
    private val contentDelegate: MutableState<HelpContentBean>
) : (BoxScope, androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(
        boxScope: BoxScope,
        composer: androidx.compose.runtime.Composer,
        composerChanged: Int
    ) {
        // Skips recomposition only when the change bits match the unchanged pattern and the
        // composer allows skipping.
        if (composerChanged and 0x51 != 0x10 || !composer.skipping) {

            if (isTraceInProgress())
                traceEventStart(1899006952, composerChanged, -1, "com.leaf.game.edh.other.privacy.AlertHelpContentView.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AlertHelpContentView.kt:95)")

            // The image stretches to the box's bounds through FillBounds, so it may distort rather
            // than crop.
            MyResourceImage(
                res = R.mipmap.ic_privacy_top_view,
                contentScale = ContentScale.FillBounds,
                modifier = AlertHelpMaskModifier
            )
            // The title is read from the state on every run, so a new value assigned to
            // contentDelegate shows up on recomposition.
            MyWhiteText(
                text = (contentDelegate.value)?.title,
                weight = FontWeight.SemiBold,
                size = 18
            )

            if (isTraceInProgress())
                traceEventEnd()

        } else composer.skipToGroupEnd()
    }
}
