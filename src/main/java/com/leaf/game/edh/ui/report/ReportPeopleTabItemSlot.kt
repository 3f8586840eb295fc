/*
 * Builds the per-item slot; each render creates a click object that captures that item and index
 * for onTabChange.
 */
package com.leaf.game.edh.ui.report

import androidx.compose.runtime.Composable

import com.leaf.game.edh.base.UIChooseItem

internal fun ReportPeopleTabItemSlot(
    onTabChange: (UIChooseItem, Int) -> Unit,
): @Composable (UIChooseItem, Int) -> Unit = { it, i ->
    ReportPeopleTabItemView(it, ReportPeopleTabItemClick(onTabChange, it, i))
}
