/*
 * Shows the booking date picker inside a bottom sheet. It passes the shared date list and the
 * dismiss callback to AlertBookDatePickerView. For the selection callback it gives a
 * BookDateSelected that writes the chosen date and time into the view model.
 */
package com.leaf.game.edh.ui.book

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList

import com.leaf.game.edh.data.detect.SamplingPointBookInfo
import com.leaf.game.edh.data.other.BookDateListBean
import com.leaf.game.edh.other.daterPicker.AlertBookDatePickerView

import kotlin.Unit

internal class BookDatePickerAlert(
    private val dateList: SnapshotStateList<BookDateListBean>,
    private val vm: BookSucceedVm,
    private val dataState: MutableState<SamplingPointBookInfo>
) {
    @Composable
    operator fun invoke(
        showBottomComposeAlert: BoxScope,
        dismissOne: () -> Unit,
    ) {
        AlertBookDatePickerView(
            dateList,
            dismissOne,
            remember(vm,dataState) {
                BookDateSelected(vm, dataState)
            }
        )
    }
}
