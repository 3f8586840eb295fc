/*
 * Returns a 42.hsp square size modifier built from mdf, ignoring the incoming modifier, the
 * composer and the change flags.
 */
package com.leaf.game.edh.ui.home

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf

private class HomeTab2ItemSize :
    Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(it: Modifier, composer: Composer, changed: Int): Modifier =
        mdf.size(42.hsp)
}
