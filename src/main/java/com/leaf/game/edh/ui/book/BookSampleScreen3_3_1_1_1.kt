/*
 * Content for the second alert, a member chooser. It builds the selection handler with both
 * dismiss functions, so the final step can close both alerts.
 */
package com.leaf.game.edh.ui.book

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

import com.leaf.game.edh.other.people.AlertSampleChooseBookView

class BookSampleScreen3_3_1_1_1(
    private val vm: BookSampleVm,
    private val dismissOne: () -> Unit,
) {
    @Composable
    operator fun invoke(boxScope: BoxScope, dismissTwo: () -> Unit) {
        AlertSampleChooseBookView(
            dismissTwo,
            BookSampleScreen3_3_1_1_1_1(
                vm, dismissOne, dismissTwo
            )
        )
    }
}
