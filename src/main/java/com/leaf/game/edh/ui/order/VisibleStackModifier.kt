/*
 * Builds the goods card's modifier from mdf: a 15.hsp side margin, full width and white card
 * styling, then 16.vsp top and 20.vsp bottom inner padding.
 */
package com.leaf.game.edh.ui.order

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vsp
import com.leaf.game.edh.other.xWhiteCard

internal class VisibleStackModifier:(Modifier)->Modifier{
    override fun invoke(modifier: Modifier): Modifier {
        // Padding before xWhiteCard lies outside the card, and padding after it insets the
        // content.
        return mdf.padding(15.hsp,0.dp).fillMaxWidth().xWhiteCard()
            .padding(0.dp,16.vsp,0.dp,20.vsp)
    }
}
