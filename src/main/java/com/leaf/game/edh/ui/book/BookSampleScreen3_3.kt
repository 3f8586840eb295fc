/*
 * Opens the first step of booking as a bottom alert. The steps run date picker, then member
 * chooser, then submit, then navigation to the success screen.
 */
package com.leaf.game.edh.ui.book

import android.content.Context

import androidx.compose.runtime.MutableState

import com.leaf.composelib.ext.showBottomComposeAlert
import com.leaf.game.edh.data.other.SamplingPointBean

class BookSampleScreen3_3(
    private val context: Context,
    private val point: MutableState<SamplingPointBean>,
    private val vm: BookSampleVm,
) : () -> Unit {
    /**
     * The alert gives its content a scope and its own dismiss function, and both are passed on to
     * the content class.
     */
    override fun invoke() {
        context.showBottomComposeAlert {
            BookSampleScreen3_3_1(
                point, vm, context,
            )(this, it)
        }
    }
}
