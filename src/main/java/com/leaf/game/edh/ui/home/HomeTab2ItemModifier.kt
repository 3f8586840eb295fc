/*
 * Gives a Row child weight 1 through the captured RowScope, then makes it run OpenTutorListAction
 * on click via xNoRippleClickable.
 */
package com.leaf.game.edh.ui.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier

import com.leaf.composelib.ext.xNoRippleClickable

class HomeTab2ItemModifier(private val scope: RowScope) : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier) = with(scope) {
        modifier.weight(1f)
    }.xNoRippleClickable(onClick = OpenTutorListAction)
}
