/*
 * Builds a row of equal-width tabs from tabList, each a clickable card showing the tab's content
 * above its title. A tap calls onTabChange with that tab's position, and the selection styling
 * comes from each UIChooseItem's isSelected flag and first color.
 */
package com.leaf.game.edh.ui.detect

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.remember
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
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(rScope: RowScope) {
        tabList.forEachIndexed { index, tab ->
            val onClick = remember(onTabChange, index) {
                DetectResultTabViewTabClickLambda(onTabChange, index)
            }
            // Running over rScope exposes weight(1f), which splits the width evenly, and
            // getOrNull(0) yields null when colors is empty. Only the NotCheck tab is dimmed, and
            // only while it is unselected.
            VStack(modifier = rScope.run {
                mdf.xDetectCard(
                    tab.isSelected, (tab.colors.getOrNull(0))
                ).height(50.hsp).weight(1f).xNoRippleClickable(onClick = onClick).alpha(
                    alpha = (if (tab.title == OrgCheckStatusEn.NotCheck.tabTitle && !tab.isSelected) AppStyle.disableAlpha else 1f)
                )
            }) {
                DetectResultTabViewTabContentLambda(tab)(this)
            }
            // Gaps go only between tabs, so three tabs get two spacers.
            if (index != tabList.lastIndex) {
                10.hSpacer()
            }
        }
    }
}
