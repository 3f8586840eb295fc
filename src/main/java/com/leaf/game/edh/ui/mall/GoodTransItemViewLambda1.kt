/*
 * An identity lambda that returns the Modifier it receives unchanged.
 */
package com.leaf.game.edh.ui.mall

import androidx.compose.ui.Modifier

internal val `GoodTransItemViewLambda1`: (Modifier) -> Modifier = { it }
