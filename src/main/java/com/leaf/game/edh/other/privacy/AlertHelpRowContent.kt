package com.leaf.game.edh.other.privacy

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.text.font.FontWeight
import com.leaf.composelib.ext.hSpacer
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.view.MyBlackText
import com.leaf.game.edh.data.other.HelpContentBean
import com.leaf.game.edh.view.buttonDialogClose

internal class AlertHelpRowContent(
    private val dismissBloc: () -> Unit,
    private val contentDelegate: MutableState<HelpContentBean>
) : (RowScope, androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(
        rowScope: RowScope,
        composer: androidx.compose.runtime.Composer,
        composerChanged: Int
    ) {
        // Resolve the row scope's change state when the caller left it uncertain
        var dirty = composerChanged
        // Only asks the composer about rowScope when the caller's bits leave its state open;
        // otherwise they are kept.
        if (composerChanged and 0xe == 0)
            dirty = dirty or (if (composer.changed(rowScope)) 4 else 2)
        // Runs the body unless the bits match the unchanged pattern and the composer allows
        // skipping. In that case the group is skipped to its end.
        if (dirty and 0x5b != 18 || !composer.skipping) {

            if (isTraceInProgress())
                traceEventStart(758915695, composerChanged, -1, "com.leaf.game.edh.other.privacy.AlertHelpContentView.<anonymous>.<anonymous> (AlertHelpContentView.kt:73)")

            30.hSpacer()
            MyBlackText(
                text = (contentDelegate.value)?.title,
                maxLines = 1,
                weight = FontWeight.SemiBold
            )
            // The weighted spacer takes all free width, keeping the title at the start and the
            // close button at the end.
            Spacer(modifier = with(rowScope) { mdf.weight(1f) })
            // The close action is remembered and only rebuilt when dismissBloc changes
            composer.startReplaceableGroup(1157296644)
            sourceInformation(composer, "CC(remember)P(1):Composables.kt#9igjgp")
            val changed = composer.changed(dismissBloc)
            var onClose = composer.rememberedValue()
            // Composer.Empty means nothing is stored yet, so the first composition always builds
            // the action.
            if (changed || onClose === Composer.Empty) {
                onClose = DismissAction(dismissBloc)
                composer.updateRememberedValue(onClose)
            }
            composer.endReplaceableGroup()
            // rememberedValue returns an untyped value; only DismissAction instances are stored
            // here, so the cast holds.
            buttonDialogClose(22, onClick = onClose as () -> Unit)
            23.hSpacer()

            if (isTraceInProgress())
                traceEventEnd()

        } else composer.skipToGroupEnd()
    }
}
