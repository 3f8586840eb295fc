/*
 * Ignores the incoming modifier and returns a new mdf that sizes the SMS icon to 21.hsp in both
 * width and height.
 */
package com.leaf.game.edh.ui.login

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf

internal object SmsIconSize : @Composable (Modifier) -> Modifier {
    @Composable
    override fun invoke(it: Modifier): Modifier {
        return mdf.size(21.hsp)
    }
}
