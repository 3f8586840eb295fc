/*
 * Draws a numeric age field whose text comes from the shared member state, sending each edit to
 * the view model through AgeInputAction.
 */
package com.leaf.game.edh.ui.mine

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.leaf.composelib.ext.sText
import com.leaf.composelib.view.MImeTypeEn
import com.leaf.composelib.view.MInputTypeEn
import com.leaf.composelib.view.MyInput
import com.leaf.game.edh.data.req.MemberDetailBean

class AgeFieldContent(
    private val dataState: MutableState<MemberDetailBean>,
    private val mViewModel: UserInfoFillVm,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        MyInput(
            text = dataState.value.age.sText,
            hint = dataState.value.age?.sText ?: "输入您的年龄",
            onValueChange = AgeInputAction(mViewModel),
            keyboardType = MInputTypeEn.NUMBER,
            imeType = MImeTypeEn.Done,
            modifier = AgeWidthModifier
        )
    }
}
