/*
 * Composable modifier factory that ignores its argument and returns a new mdf chain sized to a 10
 * hsp square.
 */
package com.leaf.game.edh.ui.mall

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf

internal object GoodIllCheckViewLambda131 {
    @Composable
    fun invoke(it: Modifier): Modifier {
        return mdf.size(10.hsp)
    }
}
