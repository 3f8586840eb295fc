/*
 * Builds card styles as Modifier extensions: white rounded backgrounds, soft shadows, and a
 * chooser card that switches between a bordered, tinted gradient when selected and a flat gray
 * fill otherwise. Each extension wraps its chain in composed, so the hsp conversions of radius and
 * elevation happen during composition.
 */
package com.leaf.game.edh.other

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview

import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.xComposeColor
import com.leaf.game.edh.config.AppStyle
import com.leaf.game.edh.config.xGradientBackground
import com.leaf.game.edh.view.xInputBorder

/**
 * The shadow comes before the background, so it sits beneath the white rounded fill; the mostly
 * transparent ambient color keeps it faint.
 */
fun Modifier.xShadowWhiteCard(): Modifier = composed {
    this.shadow(
        elevation = 30.hsp,
        ambientColor = "#0D000000".xComposeColor
    ).background(AppStyle.white, AppStyle.roundR16)
}

/**
 * When isClip is true, content is clipped to the same radius as the background; otherwise this
 * stage returns the modifier unchanged.
 */
fun Modifier.xWhiteCard(radius: Float = 16f, isClip: Boolean = false): Modifier = composed {
    this.background(
        AppStyle.white,
        RoundedCornerShape(radius.hsp)
    ).composed { if (isClip) this.clip(RoundedCornerShape(radius.hsp)) else this }
}

/**
 * effect sets the elevation, and color is used for both the ambient and spot shadows.
 */
fun Modifier.xmShadow(color: Color = Color(0x0A000000), effect: Float = 4f, radius: Float = 0f, isClip: Boolean = false): Modifier = composed {
    this.shadow(elevation = effect.hsp, shape = RoundedCornerShape(radius.hsp), clip = isClip, ambientColor = color, spotColor = color)
}

fun Modifier.xChooserCard(isSelected: Boolean, radius: Float = 12f, borderThick: Float = 2f): Modifier = composed {
    composed {
        // The gradient reuses the button colors at 0.1 alpha and an angle of 257, with a
        // primary-color border of the same radius.
        if(isSelected)  xInputBorder(AppStyle.primaryColor, thick = borderThick, radius = radius.hsp).xGradientBackground(AppStyle.buttonPrimaryColors.map { it.copy(alpha = 0.1f) }, angle = 257f)
        else this.background("#FFF6F6F6".xComposeColor, RoundedCornerShape(radius.hsp))
    }
}

@Composable
@Preview
fun xShadowWhiteCardPreview() {
    // The preview renders HomeLayout with empty content.
    HomeLayout{

    }
}
