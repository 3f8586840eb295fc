/*
 * Shows a kilogram weight ruler that starts at the member's stored weight, or at 81.2 when that
 * weight is null.
 */
package com.leaf.game.edh.ui.mine

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.leaf.game.edh.data.req.MemberDetailBean
import com.leaf.game.edh.view.RulerViewSecond

@Composable
fun BoxScope.WeightRuler(data: MutableState<MemberDetailBean>, viewModel: UserInfoFillVm) {
    RulerViewSecond(
        title = "体重",
        initialNumber = data.value.weight?.toFloat() ?: 81.2f,
        unit = "kg",
        onValueChanged = {
            viewModel.input {
                // Each ruler change goes through viewModel.input rather than into data directly.
                weight = it
            }
        }
    )
}
