/*
 * A shared modifier transform. It adds 20 of horizontal padding, applies xPrimary and then fills
 * the width, and being an object it is a single instance for every caller.
 */
package com.leaf.game.edh.ui.mine

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.leaf.composelib.ext.hsp
import com.leaf.game.edh.view.xPrimary

internal object UserInfoFillModifierLambda : Function1<Modifier, Modifier> {
    override fun invoke(it: Modifier): Modifier = it.padding(
        start = 20.hsp,
        top = 0.dp,
        end = 20.hsp,
        bottom = 0.dp
    ).xPrimary().fillMaxWidth()
}
