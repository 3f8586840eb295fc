/*
 * Anchors a ConstraintLayout child to the image reference's bottom and start edges. Its bottom
 * sits indicatorBottomMargin above the image's bottom, after conversion through vsp.
 */
package com.leaf.composelib.view

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.leaf.composelib.ext.vsp

private class IndicatorConstraint(
    val image: ConstrainedLayoutReference,
    val indicatorBottomMargin: Int
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = scope.run {
        bottom.linkTo(image.bottom, margin = indicatorBottomMargin.vsp)
        start.linkTo(image.start)
    }
}
