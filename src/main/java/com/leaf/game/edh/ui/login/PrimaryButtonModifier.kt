/*
 * Applies the app's primary button style to the given modifier, then stretches it to full width.
 */
package com.leaf.game.edh.ui.login

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import com.leaf.game.edh.view.xPrimary

fun PrimaryButtonModifier(it: Modifier): Modifier {
    return it
        .xPrimary()
        .fillMaxWidth()
}
