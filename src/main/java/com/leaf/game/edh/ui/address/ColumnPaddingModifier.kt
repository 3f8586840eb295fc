/*
 * Builds the list's modifier inside a column scope: weight 1f, then horizontal and bottom padding.
 */
package com.leaf.game.edh.ui.address

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vsp

/**
 * 列表的Paddidng
 */
@Stable
internal class ColumnPaddingModifier(
    private val scope: ColumnScope,
) : Function1<Modifier, Modifier> {

    @Stable
    override fun invoke(it: Modifier): Modifier {
        // weight is only available inside ColumnScope, so the chain is started within scope.run.
        return scope.run {
            // Weight 1f makes the list take the column's leftover height, and the padding is
            // applied inside that weighted area.
            mdf.weight(1f)
        }.padding(
            horizontal = 20.hsp,
        ).padding(
            bottom = 76.vsp,
        )
    }
}
