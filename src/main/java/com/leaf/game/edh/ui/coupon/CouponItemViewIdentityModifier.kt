package com.leaf.game.edh.ui.coupon

import androidx.compose.ui.Modifier

/**
 * Returns the given modifier unchanged, adding no layout or styling.
 */
private object CouponItemViewIdentityModifier : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier): Modifier = modifier
}
