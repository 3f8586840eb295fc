/*
 * Supplies a pager item modifier: full width with 20.hsp horizontal padding, built from mdf each
 * time it is invoked.
 */
package com.leaf.game.edh.ui.report

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf

//page item modifier
internal object PagerItemModifier : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier): Modifier {
       return mdf
            .fillMaxWidth()
            .padding(horizontal = 20.hsp)
    }
}
