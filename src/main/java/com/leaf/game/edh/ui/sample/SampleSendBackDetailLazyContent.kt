/*
 * Builds the send-back detail list as six items in a fixed order. All states come from the caller,
 * so every item reads the same state instances rather than copies created here.
 */
package com.leaf.game.edh.ui.sample

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState

import com.leaf.game.edh.data.AddressItemBean
import com.leaf.game.edh.data.user.MemberListBean

internal class SampleSendBackDetailLazyContent(
    private val viewModel: SampleSendBackDetailVm,
    private val expressNoState: MutableState<String>,
    private val addressTargetState: MutableState<AddressItemBean>,
    private val addressMineState: MutableState<AddressItemBean>,
    private val memberState: MutableState<MemberListBean>,
    private val kitNoState: MutableState<String>,
) : (LazyListScope) -> Unit {
    override fun invoke(p1: LazyListScope) {
        // Items that take no parameters fill the first, second and fifth positions. The order of
        // these calls is the order on screen.
        p1.item(content = `ComposableSingletons$SampleSendBackDetailScreenKt`.`lambda-1`)
        p1.item(content = `ComposableSingletons$SampleSendBackDetailScreenKt`.`lambda-3`)
        // The service card gets the view model, the express number and both addresses, and the
        // member row gets the member and kit number states.
        p1.item(content = ServiceCardItem(viewModel, expressNoState, addressTargetState, addressMineState))
        p1.item(content = MemberItemSlot(memberState, kitNoState))
        p1.item(content = `ComposableSingletons$SampleSendBackDetailScreenKt`.`lambda-4`)
        p1.item(content = ButtonsItem(viewModel))
    }
}
