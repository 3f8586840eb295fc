/*
 * Returns a fixed padding-and-size Modifier from a composable invoke operator, so the object is
 * called like a function.
 */
package com.leaf.game.edh.ui.login

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.vsp
import com.leaf.composelib.ext.mdf

object LoginNoPasswordScreenModifier {
    @Composable
    operator fun invoke(it: Modifier): Modifier {
        // Padding comes before width and height, so the 117 vsp height excludes the 3 vsp top gap.
        return mdf
            .padding(top = 3.vsp)
            .width(65.hsp)
            .height(117.vsp)
    }
}
