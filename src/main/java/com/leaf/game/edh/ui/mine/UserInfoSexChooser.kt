/*
 * Lays out the sex choices as a horizontal row of fixed-size cards, each drawn selected or not
 * from its item's isSelected flag. Because the row reads sexChooseList.value, the cards redraw
 * when that state changes.
 */
package com.leaf.game.edh.ui.mine

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vsp
import com.leaf.composelib.ext.xNoRippleClickable
import com.leaf.composelib.view.MyCustomText
import com.leaf.composelib.view.MyStillHorizontalList
import com.leaf.game.edh.base.UIChooseItem
import com.leaf.game.edh.config.AppStyle
import com.leaf.game.edh.other.xChooserCard
import com.leaf.game.edh.view.ZStack

/**
 * Takes the whole MutableState rather than a plain list so the tap handler can pass the state on
 * to SexSelectAction.
 */
@Composable
fun UserInfoSexChooser(
    sexChooseList: MutableState<List<UIChooseItem>>,
    viewModel: UserInfoFillVm
) {

    MyStillHorizontalList(
        list = sexChooseList.value,
        itemPadding = 8.0
    ) { item, _ ->
        ZStack(
            mdf.xChooserCard(
                isSelected = item.isSelected,
                borderThick = 1.0f
            ).width(65.hsp)
                .height(32.vsp)
                .xNoRippleClickable {
                    // The tap passes the whole list state to SexSelectAction; this composable never
                    // changes the selection itself.
                    SexSelectAction(viewModel, sexChooseList, item)()
                },
            isAlignMCenter = true
        ) {
            // The text colour comes from AppStyle.colorForChooser, so it follows the same
            // isSelected flag as the card.
            MyCustomText(
                text = item.title,
                color = AppStyle.colorForChooser(item.isSelected)
            )
        }
    }

}
