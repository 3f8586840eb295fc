/*
 * Draws a text field for the member name, read from the shared member state, with each edit sent
 * to the view model through NameInputAction.
 */
package com.leaf.game.edh.ui.mine

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.leaf.composelib.view.MInputTypeEn
import com.leaf.composelib.view.MyInput
import com.leaf.game.edh.data.req.MemberDetailBean

class NameFieldContent(
    private val dataState: MutableState<MemberDetailBean>,
    private val mViewModel: UserInfoFillVm,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        MyInput(
            text = dataState.value.name,
            hint = dataState.value.name ?: "真实姓名或匿名",
            onValueChange = NameInputAction(mViewModel),
            keyboardType = MInputTypeEn.TEXT,
            modifier = NameWidthModifier
        )
    }
}
