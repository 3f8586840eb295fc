/*
 * Links a ConstraintLayout child's start and end edges to its parent's.
 */
package com.leaf.composelib.view

import androidx.constraintlayout.compose.ConstrainScope

private object FillParentHorizontally {
    operator fun invoke(constrain: ConstrainScope) = constrain.run {
        start.linkTo(parent.start)
        end.linkTo(parent.end)
    }
}
