/*
 * Shows TutorListScreen; the argument, of any type or null, is ignored.
 */
package com.leaf.game.edh.config

import androidx.compose.runtime.Composable
import com.leaf.game.edh.other.tutor.TutorListScreen

val TutorListScreenEntry: @Composable (Any?) -> Unit = { _ ->
    TutorListScreen()
}
