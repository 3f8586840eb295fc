package com.leaf.game.edh.ui.detect

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.remember
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.draw.alpha
import com.leaf.composelib.ext.hSpacer
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.xNoRippleClickable
import com.leaf.game.edh.base.UIChooseItem
import com.leaf.game.edh.config.AppStyle
import com.leaf.game.edh.data.ui.OrgCheckStatusEn
import com.leaf.game.edh.view.VStack

class DetectResultTabViewRowLambda(
    private val tabList: List<UIChooseItem>,
    private val onTabChange: (Int) -> Unit,
    private val dirty: Int,
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(
        rScope: RowScope,
        composer: Composer,
        changed: Int
    ) {
        var dirtyFlags = changed
        // When the scope's bits carry no change information, ask the composer and mark the scope
        // changed (4) or unchanged (2).
        if ((changed and 14) == 0) {
            dirtyFlags = dirtyFlags or (if (composer.changed(rScope)) 4 else 2)
        }
        // Uses the widened flags, so the scope check above takes part in the skip decision.
        if ((dirtyFlags and 91) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -357863689,
                    changed,
                    -1,
                    "com.leaf.game.edh.ui.detect.DetectResultTabView.<anonymous>.<anonymous> (DetectDetailScreen.kt:687)"
                )
            }
            // One click object per index is remembered, keyed on onTabChange and index, so
            // recomposition reuses it until either changes.
            tabList.forEachIndexed { index, tab ->
                val onClick = remember(onTabChange, index) {
                    DetectResultTabViewTabClickLambda(onTabChange, index)
                }
                // weight(1f) splits the row width evenly, an empty colors list passes null instead
                // of throwing, and only an unselected NotCheck tab is dimmed.
                VStack(modifier = rScope.run {
                    mdf.xDetectCard(
                        tab.isSelected, (tab.colors.getOrNull(0))
                    ).height(50.hsp).weight(1f).xNoRippleClickable(onClick = onClick).alpha(
                        alpha = (if (tab.title == OrgCheckStatusEn.NotCheck.tabTitle && !tab.isSelected) AppStyle.disableAlpha else 1f)
                    )
                }) {
                    DetectResultTabViewTabContentLambda(tab).invoke(this, composer, 0)
                }
                // Spacers go only between tabs, so n tabs get n-1 gaps of 10.
                if (index != tabList.lastIndex) {
                    10.hSpacer()
                }
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
