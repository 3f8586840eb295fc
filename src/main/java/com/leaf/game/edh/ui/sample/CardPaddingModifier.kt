/*
 * Supplies one shared card modifier wherever a (Modifier) -> Modifier function is expected.
 */
package com.leaf.game.edh.ui.sample

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier

import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vsp
import com.leaf.game.edh.other.xWhiteCard

/** 卡片外层统一 padding：上 15.vsp，水平 15.hsp。 */
internal object CardPaddingModifier : (Modifier) -> Modifier {
    /**
     * Order matters: the top padding sits outside the full width, and the horizontal padding then
     * insets it, so the 56.vsp tall white card with radius 16 is drawn inside both paddings.
     */
    override fun invoke(modifier: Modifier): Modifier =
        mdf
            .padding(top = 15.vsp)
            .fillMaxWidth()
            .padding(horizontal = 15.hsp)
            .height(56.vsp)
            .xWhiteCard(radius = 16f)
}
