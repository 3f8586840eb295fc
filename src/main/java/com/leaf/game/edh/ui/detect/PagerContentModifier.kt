/*
 * Supplies the pager content modifier: full width with 20.hsp horizontal padding, built from mdf
 * rather than from the modifier passed in.
 */
package com.leaf.game.edh.ui.detect

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf

internal object PagerContentModifier : (Modifier) -> Modifier {
    override fun invoke(thisModifier: Modifier) = mdf.fillMaxWidth().padding(horizontal = 20.hsp)
}
