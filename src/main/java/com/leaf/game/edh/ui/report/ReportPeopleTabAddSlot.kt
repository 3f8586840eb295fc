/*
 * Builds the box-scoped slot that renders the add tab item with a click callback.
 */
package com.leaf.game.edh.ui.report

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.leaf.game.edh.base.UIChooseItem

internal fun ReportPeopleTabAddSlot(
    addItem: UIChooseItem,
    onAddClick: () -> Unit,
): @Composable BoxScope.() -> Unit = {
    ReportPeopleTabItemView(addItem, remember(onAddClick) { { onAddClick() } })
}
