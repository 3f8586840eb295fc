/*
 * A modifier-extension lambda that returns its receiver unchanged.
 */
package com.leaf.game.edh.ui.detect

import androidx.compose.ui.Modifier

internal val DateIdentityModifier: Modifier.() -> Modifier = { this }
