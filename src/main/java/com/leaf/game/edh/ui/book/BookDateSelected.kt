/*
 * Selection callback for the date picker that stores the picked date and time in the view model
 * and then requests a booking time change.
 */
package com.leaf.game.edh.ui.book

import androidx.compose.runtime.MutableState

import com.leaf.game.edh.data.detect.SamplingPointBookInfo

import kotlin.Unit

internal class BookDateSelected(
    private val vm: BookSucceedVm,
    private val dataState: MutableState<SamplingPointBookInfo>
): (String,String) -> Unit {
    override fun invoke(date: String, time: String) {
        vm.date.value = date
        vm.time.value = time
        // Passes the clinic id, which is null when the booking has no clinic, and
        // ModifySuccessAction as the callback run on success.
        vm.changeBookTime(dataState.value.clinic?.id, ModifySuccessAction)
    }
}
