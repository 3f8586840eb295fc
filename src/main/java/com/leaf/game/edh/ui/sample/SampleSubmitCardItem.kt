/*
 * A lazy-list item that shows SampleSendBackCardView for the current send-back address. Reading
 * sendBackAddress.value during composition makes the item recompose when that state changes.
 */
package com.leaf.game.edh.ui.sample

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.leaf.game.edh.data.AddressBean

internal class SampleSubmitCardItem(private val sendBackAddress: MutableState<AddressBean>) :
    @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        SampleSendBackCardView(sendBackAddress.value)
    }
}
