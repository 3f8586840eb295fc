/*
 * Renders the order note input, passing each edit to a handler built from the given OrderVm, with
 * the keyboard showing a Done action.
 */
package com.leaf.game.edh.ui.order

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

import com.leaf.composelib.view.MImeTypeEn
import com.leaf.composelib.view.MyInput
import com.leaf.game.edh.ui.mall.OrderVm

class OrderNoteInput(
    private val viewModel: OrderVm
) : @Composable (BoxScope) -> Unit {
    @Composable
    override fun invoke(scope: BoxScope) {
        MyInput(
            hint = "请输入备注",
            onValueChange = remarkChangeHandler(viewModel),
            imeType = MImeTypeEn.Done
        )
    }
}
