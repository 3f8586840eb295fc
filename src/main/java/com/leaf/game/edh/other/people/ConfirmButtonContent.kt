/*
 * Draws the dialog's confirm button. Its text colour and background follow isChoosed, its label
 * follows hasNextStep, and a tap goes to ConfirmClick, which receives everything needed to finish
 * the selection.
 */
package com.leaf.game.edh.other.people

import android.content.Context

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

import com.leaf.composelib.view.btnMain
import com.leaf.game.edh.base.UIChooseItem
import com.leaf.game.edh.data.user.MemberListBean

internal class ConfirmButtonContent(
    private val isChoosed: Boolean,
    private val hasNextStep: Boolean,
    private val mContext: Context,
    private val dismissBloc: () -> Unit,
    private val onConfirm: (MemberListBean) -> Unit,
    private val mViewModel: PeopleSetChooseVm,
    private val chooseList: MutableState<List<UIChooseItem>>
) {
    @Composable
    operator fun BoxScope.invoke() {
        val txtWhite = if (isChoosed) Color.White else Color(0xFFA9A9B4)
        // hasNextStep changes only the label; the click action built below is the same either way.
        val btnText = if (hasNextStep) "下一步" else "完成"
        // Keyed on isChoosed, so the same modifier function is kept across recompositions and
        // rebuilt only when the chosen state flips.
        val modifier = remember(isChoosed) { ChoosedFillWidth(isChoosed) }
        val click = ConfirmClick(isChoosed, mContext, dismissBloc, onConfirm, mViewModel, chooseList)
        btnMain(text = btnText, height = 45, fontWeight = FontWeight.SemiBold, modifier = modifier, onClick = click, textColor = txtWhite)
    }
}
