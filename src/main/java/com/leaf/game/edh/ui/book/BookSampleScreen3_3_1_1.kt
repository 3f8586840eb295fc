/*
 * Handles a picked date and time. It stores both values in the view model, then opens a second
 * bottom alert for choosing a member.
 */
package com.leaf.game.edh.ui.book

import android.content.Context

import com.leaf.composelib.ext.showBottomComposeAlert

class BookSampleScreen3_3_1_1(
    private val vm: BookSampleVm,
    private val context: Context,
    private val dismissOne: () -> Unit,
) : (String, String) -> Unit {
    /**
     * The first alert is not closed here. dismissOne is only passed forward, so both alerts stay
     * open while the member is chosen.
     */
    override fun invoke(date: String, time: String) {
        vm.date.value = date
        vm.time.value = time
        context.showBottomComposeAlert {
            BookSampleScreen3_3_1_1_1(
                vm, dismissOne
            )(this, it)
        }
    }
}
