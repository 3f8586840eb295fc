/*
 * Shows the symptom check section only when the goods bean carries symptoms.
 */
package com.leaf.game.edh.ui.mall

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.leaf.game.edh.data.good.GoodDetailBean
import com.leaf.game.edh.view.VisibleStack

@Composable
fun LazyItemScope.SymptomsItem(good: MutableState<GoodDetailBean>) {

    // The section stays hidden for a null list, an empty list, or a list whose first entry is
    // null.
    VisibleStack(
        if (good.value.symptoms?.firstOrNull() != null) true else false,
        content = { GoodIllCheckContent(good).run { Content() } }
    )
}
