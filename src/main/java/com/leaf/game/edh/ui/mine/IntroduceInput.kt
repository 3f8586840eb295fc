/*
 * Shows a text input of up to three lines for the member's introduce text and sends every edit to
 * the view model.
 */
package com.leaf.game.edh.ui.mine

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.leaf.composelib.view.MImeTypeEn
import com.leaf.composelib.view.MyInput
import com.leaf.game.edh.data.req.MemberDetailBean

@Composable
fun BoxScope.IntroduceInput(data: MutableState<MemberDetailBean>, viewModel: UserInfoFillVm) {
    // The hint repeats the current text when one is set, so the family-history prompt shows only
    // while introduce is null.
    MyInput(
        value = data.value.introduce,
        hint = data.value.introduce ?: "是否有家族病史，有可以简单描述下哦～",
        onValueChange = {
            viewModel.input { introduce = it }
        },
        maxLines = 3,
        singleLine = false,
        imeType = MImeTypeEn.Done
    )
}
