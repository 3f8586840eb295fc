/*
 * Draws the date as a rounded, pill-like row for use inside a Box: a 24.vsp tall HStack whose
 * content comes from DateRowContent applied to the row's own scope.
 */
package com.leaf.game.edh.ui.detect

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable

import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vsp
import com.leaf.composelib.ext.xComposeColor
import com.leaf.game.edh.view.HStack

@Composable
fun BoxScope.DetectResultDateViewStack(date: String, dirty: Int) {
    // Background comes before padding in the chain, so the 10%-alpha tint also fills the padded
    // area.
    HStack(
        mdf
            .height(24.vsp)
            .background(
                "#FF919294".xComposeColor.copy(alpha = 0.1f),
                RoundedCornerShape(14.hsp)
            )
            .padding(horizontal = 10.hsp)
    ) {
        // date is passed to the row content unchanged.
        DateRowContent(date)(this)
    }
}
