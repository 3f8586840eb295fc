/*
 * Public composable entry that shows ProblemForTransBeginScreen, handing its
 * ProblemForTransBeginInvoke argument over unchanged.
 */
package com.leaf.game.edh.config

import androidx.compose.runtime.Composable
import com.leaf.game.edh.ui.problem.ProblemForTransBeginInvoke
import com.leaf.game.edh.ui.problem.ProblemForTransBeginScreen

val ProblemForTransBeginScreenEntry: @Composable (ProblemForTransBeginInvoke) -> Unit = { it: ProblemForTransBeginInvoke ->
    ProblemForTransBeginScreen(it)
}
