package com.leaf.game.edh.ui.login

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf

// Ignores the incoming modifier and starts from the shared base modifier.
@Composable
fun IconSizeModifier(it: Modifier): Modifier {
    // size() sets width and height alike, so the icon is square: 60.hsp.
    return mdf.size(60.hsp)
}
