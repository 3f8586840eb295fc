/*
 * Shows GoodCheckDetailView as a lazy-list item; reading good.value during composition makes it
 * recompose whenever the state is given a new bean.
 */
package com.leaf.game.edh.ui.mall

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vsp
import com.leaf.game.edh.data.good.GoodDetailBean
import com.leaf.game.edh.view.VisibleStack
import com.leaf.game.edh.view.ZStack

internal class CheckDetailVisibility(
    private val good: MutableState<GoodDetailBean>
) {
    /**
     * A null or empty testing list gives false. A list whose first entry is non-null gives true.
     */
    @Composable
    fun LazyItemScope.Content() {
        // Shown only when the good has at least one testing entry
        VisibleStack(good.value.testing?.firstOrNull() != null) {
            ZStack(mdf.padding(top = 12.vsp)) {
                GoodCheckDetailView(good.value)
            }
        }
    }
}
