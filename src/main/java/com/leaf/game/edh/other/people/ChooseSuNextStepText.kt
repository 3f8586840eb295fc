/*
 * Column content that adds a 26-unit vertical gap, then a semi-bold, faded, clickable label
 * prompting setup of the selected person's profile. The person comes from the view model's
 * selection function over the choice list. Tapping the label invokes whichever callback the shared
 * userFillShowFunc state holds at that moment, passing true.
 */
package com.leaf.game.edh.other.people

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontWeight

import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vSpacer
import com.leaf.composelib.ext.xNoRippleClickable
import com.leaf.composelib.ext.xTextEmpty
import com.leaf.composelib.view.MyBlackText
import com.leaf.game.edh.base.UIChooseItem

class ChooseSuNextStepText(
    private val vm: PeopleSetChooseVm,
    private val hasNextStep: Boolean,
    private val userFillShowFunc: MutableState<(Boolean) -> Unit>,
    private val chooseList: MutableState<List<UIChooseItem>>,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        scope.run {
            26.vSpacer()
            val model = vm.selectedPeopleFun.invoke(chooseList.value)
            val msg = model?.relation ?: ""
            // A relation X becomes the prefix "X的", and an empty relation gives no prefix.
            val relation = if (msg.xTextEmpty) "" else "${msg}的"
            // The label appears only when a next step exists and the relation is non-empty.
            if (hasNextStep && !msg.xTextEmpty) {
                MyBlackText(
                    "设置${relation}个人档案",
                    fontWeight = FontWeight.SemiBold,
                    alpha = 0.6f,
                    modifier = mdf
                        .xNoRippleClickable {
                            // The callback is read at click time, so a replacement stored later is
                            // used without recomposing.
                            userFillShowFunc.value.invoke(true)
                        }
                )
            }
        }
    }
}
