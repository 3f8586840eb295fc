package com.leaf.game.edh.ui.book

import androidx.compose.runtime.MutableState

import com.leaf.game.edh.base.appViewModel

import com.leaf.game.edh.data.detect.SamplingPointBookInfo

import kotlin.Unit

internal class CancelBook(
    private val vm: BookSucceedVm,
    private val dataState: MutableState<SamplingPointBookInfo>
): () -> Unit {
    override fun invoke() {
        // Cancels the booking of the current kit (sent as kit_id), as changeBookTime does.
        vm.bookCancel(appViewModel.currentKitId.value, CancelSuccessAction)
    }
}
