/*
 * A dialog lets the user pick one refund reason from a list and hands the choice back when it
 * closes. AlertRefundReasonChooseView copies the list into local state and draws each entry with
 * RefundReasonItemView. A tap replaces that state with a copy in which only the tapped index is
 * selected. The close button dismisses first, then passes the first selected item, if any, to
 * onConfirm.
 */
package com.leaf.game.edh.other.order

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import com.leaf.composelib.ext.hSpacer
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vSpacer
import com.leaf.composelib.ext.vsp
import com.leaf.composelib.ext.xNoRippleClickable
import com.leaf.composelib.view.MyBlackText
import com.leaf.composelib.view.MyList
import com.leaf.game.edh.api.FakeApi
import com.leaf.game.edh.base.UIChooseItem
import com.leaf.game.edh.ext.alertShape
import com.leaf.game.edh.other.AlertPreviewLayout
import com.leaf.game.edh.view.HStack
import com.leaf.game.edh.view.MyAddressCheckBox
import com.leaf.game.edh.view.MyLineH
import com.leaf.game.edh.view.VStack
import com.leaf.game.edh.view.buttonDialogClose

@Composable
fun AlertRefundReasonChooseView(
    title: String = "原因",
    list: List<UIChooseItem> = FakeApi.chooseList(),
    dismissBloc: () -> Unit = {},
    onConfirm: (UIChooseItem) -> Unit = {},
) {
    val state = remember { mutableStateOf(listOf<UIChooseItem>()) }
    // Keyed on list, so a new list instance replaces the state and clears any selection made so
    // far; the first frame renders no rows.
    LaunchedEffect(list) {
        state.value = list
    }
    VStack(
        mdf
            .fillMaxWidth()
            .alertShape()
            .heightIn(max = 610.vsp),
    ) {
        20.vSpacer()
        HStack {
            30.hSpacer()
            MyBlackText("选择${title}", maxLines = 1, fontWeight = FontWeight.SemiBold)
            Spacer(mdf.weight(1f))
            buttonDialogClose(22) {
                dismissBloc()
                // If nothing was selected, onConfirm is not called, so closing doubles as cancel.
                state.value.firstOrNull { it.isSelected }?.let { onConfirm(it) }
            }
            23.hSpacer()
        }
        20.vSpacer()
        MyList(state.value) { item, i ->
            RefundReasonItemView(item.title, item.isSelected) {
                // Tapping index 2 of three items gives false, false, true, so at most one entry is
                // ever selected.
                state.value = state.value.mapIndexed { index, entry ->
                    entry.copy(isSelected = index == i)
                }
            }
        }
        35.vSpacer()
    }
}

@Composable
fun RefundReasonItemView(
    title: String,
    isSelected: Boolean,
    onClick: () -> Unit = {},
) {
    VStack {
        val modifier = mdf
            .height(46.vsp)
            .fillMaxWidth()
            .padding(15.hsp)
        HStack(
            modifier
                .xNoRippleClickable(onClick = { onClick() })
                .padding(start = 20.hsp, end = 10.hsp),
        ) {
            MyBlackText(title, maxLines = 4)
            // Only a change to checked forwards the tap, so unchecking a box does not clear the
            // selection.
            MyAddressCheckBox(initValue = isSelected, size = 16) { if (it) onClick() }
        }
        5.vSpacer()
        MyLineH(35)
    }
}

@Preview
@Composable
fun AlertRefundReasonChooseViewPreview() {
    AlertPreviewLayout { AlertRefundReasonChooseView() }
}
