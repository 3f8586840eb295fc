/*
 * Shows ProblemSurveyScreen; the argument, of any type or null, is ignored.
 */
package com.leaf.game.edh.config

import androidx.compose.runtime.Composable
import com.leaf.game.edh.ui.problem.ProblemSurveyScreen

val ProblemSurveyScreenEntry: @Composable (Any?) -> Unit = { _ ->
    ProblemSurveyScreen()
}
