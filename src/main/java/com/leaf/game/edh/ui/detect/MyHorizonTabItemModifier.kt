/*
 * Modifier transform for a horizontal tab item: a selected item gets the primary-button gradient
 * background, and an unselected one keeps the incoming modifier unchanged.
 */
package com.leaf.game.edh.ui.detect

import androidx.compose.ui.Modifier

import com.leaf.game.edh.base.UIChooseItem
import com.leaf.game.edh.config.AppStyle
import com.leaf.game.edh.config.xGradientBackground

class MyHorizonTabItemModifier(private val data: UIChooseItem) : (Modifier) -> Modifier {
    override fun invoke(it: Modifier): Modifier {
        return if (data.isSelected) {
            it.xGradientBackground(AppStyle.buttonPrimaryColors, 257f)
        } else {
            it
        }
    }

}
