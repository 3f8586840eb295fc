/*
 * Adds a gradient background from AppStyle.buttonPrimaryColors to the given modifier only when the
 * item is selected; for an unselected item the modifier comes back unchanged.
 */
package com.leaf.game.edh.ui.report

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.leaf.composelib.ext.hsp
import com.leaf.game.edh.base.UIChooseItem
import com.leaf.game.edh.config.AppStyle
import com.leaf.game.edh.config.xGradientBackground

internal class ReportPeopleTabItemViewSelected(
    private val item: UIChooseItem
) : (@Composable (Modifier) -> Modifier) {
    @Composable
    override fun invoke(mdf: Modifier): Modifier {
        return if (item.isSelected) {
            mdf.xGradientBackground(AppStyle.buttonPrimaryColors, 257f, 9.hsp)
        } else {
            mdf
        }
    }
}
