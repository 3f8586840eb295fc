package com.leaf.game.edh.ui.book

import androidx.compose.runtime.MutableState

import com.leaf.game.edh.data.detect.SamplingPointBookInfo

import kotlin.Unit

private class CancelBook(
    private val vm: BookSucceedVm,
    private val dataState: MutableState<SamplingPointBookInfo>
): () -> Unit {
    override fun invoke() {
        // Cancels by the current clinic id; a null id is passed as null.
        vm.bookCancel(dataState.value.clinic?.id, CancelSuccessAction)
    }
}
