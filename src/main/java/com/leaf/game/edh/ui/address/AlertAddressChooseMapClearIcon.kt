/*
 * Builds a 14 hsp icon modifier, clickable without a ripple, whose tap runs whichever clear-search
 * function is stored in the given state.
 */
package com.leaf.game.edh.ui.address

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.xNoRippleClickable

private class AlertAddressChooseMapClearIcon(
    private val clearSearchFunState: MutableState<() -> Unit>,
) : @Composable (Modifier) -> Modifier {
    @Composable
    override fun invoke(it: Modifier): Modifier {
        return mdf.size(14.hsp)
            .xNoRippleClickable(
                onClick = remember(clearSearchFunState) {
                    AlertAddressChooseMapClearSearchInner(clearSearchFunState)
                }
            )
    }
}
