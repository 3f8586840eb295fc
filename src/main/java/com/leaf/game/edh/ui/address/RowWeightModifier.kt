/*
 * Gives the search input weight 1f within its row.
 */
package com.leaf.game.edh.ui.address

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier
import com.leaf.composelib.ext.mdf

/**
 * 输入框Modifier
 */
@Stable
internal class RowWeightModifier(
    private val scope: RowScope,
) : Function1<Modifier, Modifier> {

    @Stable
    override fun invoke(it: Modifier): Modifier {
        // weight is only reachable inside RowScope, so the modifier is built within with(scope).
        return with(scope) {
            // Weight 1f lets the input fill the row's width left over after the spacers and icon.
            mdf.weight(1f)
        }
    }
}
