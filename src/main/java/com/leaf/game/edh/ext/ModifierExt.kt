/*
 * Modifier extensions give Compose surfaces a shared rounded, white look: a shadowed top for the
 * home tab bar, an alert sheet with an optional keyboard inset, vertical alert padding and an
 * inset card. Each one chains modifiers in a fixed order, and that order decides which area gets
 * the shadow, the clip, the fill or the padding.
 */
package com.leaf.game.edh.ext

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.vsp
import com.leaf.composelib.ext.xComposeColor
import com.leaf.game.edh.config.AppStyle

/**
 * The shadow is drawn before the background with clip = false, so it spreads outside the
 * top-rounded shape while the white fill stays inside it.
 */
fun Modifier.homeTabShadow() = composed {
    val shape = RoundedCornerShape(topStart = 16.hsp, topEnd = 16.hsp)
    this
        .shadow(
            elevation = 20.vsp,
            shape = shape,
            clip = false,
            ambientColor = "#1A20293F".xComposeColor,
            spotColor = "#1A20293F".xComposeColor
        )
        .background(Color.White, shape)
}

fun Modifier.alertShape(hasImePadding: Boolean = true) = composed {
    // Clipping comes first so the white fill gets the rounded top corners; the IME padding follows
    // the background, so the white area reaches under the keyboard inset.
    this
        .clip(RoundedCornerShape(topStart = 28.hsp, topEnd = 28.hsp))
        .background(Color.White)
        .composed {
            if (hasImePadding) {
                imePadding()
            } else {
                this
            }
        }
}

fun Modifier.alertCardPadding() = this.padding(top = 23.vsp, bottom = 22.vsp)

fun Modifier.roundCard(mH: Int = 15, r: Int = 16) = composed {
    // Padding comes before the background, so the white rounded card is inset by mH on each side
    // instead of filling the full width.
    this
        .fillMaxWidth()
        .padding(horizontal = mH.hsp)
        .background(AppStyle.white, RoundedCornerShape(r.hsp))
}
