/*
 * Shows a centimetre height ruler that starts at the member's stored height, or at 182 when that
 * height is null.
 */
package com.leaf.game.edh.ui.mine

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.leaf.game.edh.data.req.MemberDetailBean
import com.leaf.game.edh.view.RulerViewSecond

@Composable
fun BoxScope.HeightRuler(data: MutableState<MemberDetailBean>, viewModel: UserInfoFillVm) {
    RulerViewSecond(
        title = "身高",
        initialNumber = data.value.height?.toFloat() ?: 182.0f,
        unit = "cm",
        onValueChanged = {
            viewModel.input {
                // Each ruler change goes through viewModel.input rather than into data directly.
                height = it
            }
        }
    )
}
