/*
 * Click handler that opens the booking date picker. It builds a BookDatePickerAlert from the
 * shared date list, view model and booking state, then shows it through showBottomComposeAlert. A
 * new alert object is created on every click.
 */
package com.leaf.game.edh.ui.book

import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

import com.leaf.composelib.ext.showBottomComposeAlert
import com.leaf.game.edh.data.detect.SamplingPointBookInfo
import com.leaf.game.edh.data.other.BookDateListBean

import kotlin.Unit

internal class OpenDatePicker(
    private val context: Context,
    private val dateList: SnapshotStateList<BookDateListBean>,
    private val vm: BookSucceedVm,
    private val dataState: MutableState<SamplingPointBookInfo>
) : () -> Unit {
    override fun invoke() {
        val alert = BookDatePickerAlert(
            dateList = dateList,
            vm = vm,
            dataState = dataState
        )
        // The sheet lambda has a BoxScope receiver. It forwards that receiver as this, together
        // with the dismiss callback, to the alert.
        context.showBottomComposeAlert { dismissOne ->
            alert(this, dismissOne)
        }
    }
}
