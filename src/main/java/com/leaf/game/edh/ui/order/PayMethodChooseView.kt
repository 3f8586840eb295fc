/*
 * Shows the payment methods as one white, shadowed card where one row is marked selected, and
 * reports the choice as a PayMethodTypeEn. PayMethodChooseView holds the selection state and
 * builds a new list on each tap. PayMethodItemView draws one row and passes clicks back up. The
 * first entry starts out selected and is reported once when the view first composes.
 */
package com.leaf.game.edh.ui.order

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight

import com.leaf.composelib.ext.hSpacer
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vsp
import com.leaf.composelib.ext.xNoRippleClickable
import com.leaf.composelib.view.MyBlackText
import com.leaf.composelib.view.MyResourceImage
import com.leaf.composelib.view.MyStillList
import com.leaf.game.edh.api.FakeApi
import com.leaf.game.edh.base.UIChooseItem
import com.leaf.game.edh.config.AppStyle
import com.leaf.game.edh.data.ui.PayMethodTypeEn
import com.leaf.game.edh.other.HomeLayout
import com.leaf.game.edh.other.xWhiteCard
import com.leaf.game.edh.other.xmShadow
import com.leaf.game.edh.view.HStack
import com.leaf.game.edh.view.MyAddressCheckBox
import com.leaf.game.edh.view.MyLineH
import com.leaf.game.edh.view.ZStack

@Composable
fun PayMethodChooseView(
    onValueChange: (PayMethodTypeEn) -> Unit = {},
) {
    var chooseList by remember {
        // first() throws if the payment list is empty; the flag is set through apply on the list
        // object itself.
        mutableStateOf(FakeApi.payMethodListData.apply { this.first().isSelected = true })
    }

    LaunchedEffect(Unit) {
        // Keyed on Unit, so the starting selection is reported only once and not on every
        // recomposition.
        onValueChange(PayMethodTypeEn.fromTitle(chooseList.first { it.isSelected }.title))
    }


    // The second lambda argument is the row index; every row except the last gets a divider, so
    // with three items rows 0 and 1 get one.
    MyStillList(
        chooseList,
        onModifier = { it.fillMaxWidth().xmShadow(radius = 16f).xWhiteCard() },
    ) { item, last ->
        PayMethodItemView(
            item,
            last < chooseList.lastIndex
        ) {
            // Copies every item so only the tapped index stays selected, for example tapping index
            // 2 of 3 gives false, false, true. The new list reference triggers recomposition.
            chooseList = chooseList.map { it.copy(isSelected = last == chooseList.indexOf(it)) }
                .toMutableList()
            // The selected title is turned back into the enum through fromTitle.
            onValueChange(PayMethodTypeEn.fromTitle(chooseList.first { it.isSelected }.title))
        }
    }


}

@Composable
fun PayMethodItemView(
    item: UIChooseItem = FakeApi.peopleChooseListData.first(),
    hasDivider: Boolean = false,
    onClick: () -> Unit = {},
) {
    ZStack {
        HStack(
            modifier = mdf
                .fillMaxWidth()
                .background(AppStyle.white)
                .height(65.vsp)
                .xNoRippleClickable { onClick() },
        ) {
            26.hSpacer()
            Box(mdf.size(35.hsp)) {
                MyResourceImage(
                    item.icon,
                    contentScale = ContentScale.FillBounds,
                    modifier = { mdf.fillMaxSize() },
                )
            }
            14.hSpacer()
            MyBlackText(
                item.title,
                16,
                4,
                fontWeight = FontWeight.SemiBold,
            )
            // Takes up the free width, which pushes the checkbox to the trailing edge.
            Spacer(mdf.weight(1f))

            MyAddressCheckBox(item.isSelected, size = 18) {
                // Only a change to checked selects the row; unchecking the current row does
                // nothing, so one row stays selected.
                if (it) onClick()
            }
            13.hSpacer()
        }

        if (hasDivider) {
            // The divider sits over the row's bottom edge inside the ZStack, so it adds no height.
            MyLineH(marginH = 20) {
                this.align(Alignment.BottomCenter)
            }
        }
    }
}

@Composable
fun PayMethodChooseViewPreview() {
    HomeLayout {
        PayMethodChooseView() {}
    }
}
