/*
 * Draws the edit-mode bottom bar content inside a RowScope: a tappable "删除" label that runs
 * deleteAction, then a 5-unit horizontal spacer, then a label showing how many items are checked.
 */
package com.leaf.game.edh.ui.cart

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

import com.leaf.composelib.ext.hSpacer
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.xNoRippleClickable
import com.leaf.composelib.view.MyWhiteText

internal class CartBottomEditViewContent(val deleteAction: () -> Unit, val dirty: Int, val countChecked: Int) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(p1: RowScope) {
        MyWhiteText("删除", 15, fontWeight = FontWeight.SemiBold, modifier = mdf.xNoRippleClickable { deleteAction() })
        hSpacer(5)
        // The label is countChecked followed by 项, so 3 checked items show "3项".
        MyWhiteText("${countChecked}项", 15, fontWeight = FontWeight.SemiBold)
    }
}
