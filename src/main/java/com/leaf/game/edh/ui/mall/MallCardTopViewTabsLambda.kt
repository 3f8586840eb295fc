package com.leaf.game.edh.ui.mall

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.leaf.composelib.ext.hSpacer
import com.leaf.game.edh.base.UIChooseItem

@Composable
internal fun RowScope.MallCardTopViewTabs(
    cateList: MutableState<List<UIChooseItem>>,
    mViewModel: MallVm
) {
    /**
     * 顶部 tab 选项卡栏
     */
    val list = cateList.value

    // Every tab gets weight(1f), so the row splits its width equally among all tabs, and tapping
    // one selects it.
    list.forEachIndexed { index, it ->
        val isLast = index == list.size - 1
        // Modifier for each tab, remembered per row scope
        val itemModifier: (Modifier) -> Modifier = remember(this) { { modifier: Modifier -> modifier.weight(1f) } }
        MallCardTabItemView(it, itemModifier) { mViewModel.selectCategory(it.id?.toLongOrNull()) }
        // Spacers go only between tabs, never after the last one.
        if (!isLast) {
            25.hSpacer()
        }
    }
}
