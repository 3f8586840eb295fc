/*
 * Content for the first alert, a date picker. If the point has no book list, the picker gets an
 * empty list. Its selection handler receives this alert's dismiss function, so a later step can
 * close this alert.
 */
package com.leaf.game.edh.ui.book

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.leaf.game.edh.data.other.SamplingPointBean
import com.leaf.game.edh.other.daterPicker.AlertBookDatePickerView
import android.content.Context

class BookSampleScreen3_3_1(
    private val point: MutableState<SamplingPointBean>,
    private val vm: BookSampleVm,
    private val context: Context,
) {
    @Composable
    operator fun invoke(boxScope: BoxScope, dismissOne: () -> Unit) {
        AlertBookDatePickerView(
            point.value.book ?: listOf(),
            dismissOne,
            BookSampleScreen3_3_1_1(vm, context, dismissOne)
        )
    }
}
