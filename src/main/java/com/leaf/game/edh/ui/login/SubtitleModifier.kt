package com.leaf.game.edh.ui.login

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vsp

// Ignores the incoming modifier and starts from the shared base modifier.
@Composable
fun SubtitleModifier(it: Modifier): Modifier {
    // Vertical sizes use vsp and horizontal use hsp: 3 top padding, then 65 wide, 117 tall.
    return mdf.padding(top = 3.vsp).width(65.hsp).height(117.vsp)
}
