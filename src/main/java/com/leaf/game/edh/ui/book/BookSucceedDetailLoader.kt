/*
 * Stores a newly received booking in the shared state, then asks the view model to read the detail
 * for its clinic.
 */
package com.leaf.game.edh.ui.book

import androidx.compose.runtime.MutableState
import com.leaf.game.edh.data.detect.SamplingPointBookInfo

class BookSucceedDetailLoader constructor(
    private val vm: BookSucceedVm,
    private val state: MutableState<SamplingPointBookInfo>
) : (SamplingPointBookInfo) -> Unit {
    override fun invoke(info: SamplingPointBookInfo) {
        state.value = info
        // A null clinic passes a null id to readSamplingPointDetail.
        vm.readSamplingPointDetail(state.value.clinic?.id)
    }
}
