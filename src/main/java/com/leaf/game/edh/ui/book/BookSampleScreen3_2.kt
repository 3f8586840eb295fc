/*
 * Modifier function that adds 30.hsp side margins, then xPrimary, then full width. Because the
 * padding comes first, everything applied after it is laid out inside those margins.
 */
package com.leaf.game.edh.ui.book

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier

import com.leaf.composelib.ext.hsp
import com.leaf.game.edh.view.xPrimary

object BookSampleScreen3_2 : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier): Modifier {
        return modifier
            .padding(horizontal = 30.hsp)
            .xPrimary()
            .fillMaxWidth()
    }
}
