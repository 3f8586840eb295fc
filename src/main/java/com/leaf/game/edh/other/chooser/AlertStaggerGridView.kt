/*
 * Jetpack Compose UI for a dialog card: a title row with a close button sits above a list of
 * choice items, all inside a panel whose height is bounded. The caller's dismissBloc runs when the
 * close button is tapped. A rounded grey text chip and a preview function that shows the dialog
 * with fake data are also defined here.
 */
package com.leaf.game.edh.other.chooser

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.leaf.composelib.ext.hSpacer
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vSpacer
import com.leaf.composelib.ext.vsp
import com.leaf.composelib.ext.xComposeColor
import com.leaf.composelib.view.MyList
import com.leaf.composelib.view.MyBlackText
import com.leaf.game.edh.api.FakeApi
import com.leaf.game.edh.base.UIChooseItem
import com.leaf.game.edh.config.PhoneFrameInstance
import com.leaf.game.edh.ext.alertShape
import com.leaf.game.edh.other.AlertPreviewLayout
import com.leaf.game.edh.view.HStack
import com.leaf.game.edh.view.VStack
import com.leaf.game.edh.view.ZStack
import com.leaf.game.edh.view.buttonDialogClose

@Composable
fun AlertGoodDetailSimpleGridView(title: String = "title",
                                  list: List<UIChooseItem> = FakeApi.chooseList(20),
                                  dismissBloc: ()->Unit = {}) {
    // A new list is built on every recomposition before it is handed to MyList.
    val listLocal = list.toMutableList()
    VStack (modifier = mdf
        .fillMaxWidth()
        .alertShape()
        .heightIn(min = 458.vsp, max = 610.vsp)) {
        20.vSpacer()
        HStack {
            30.hSpacer()
            MyBlackText(text = title, maxLines = 1, fontWeight = FontWeight.SemiBold)
            // The flexible spacer pushes the close button to the right edge of the row.
            Spacer(modifier = mdf.weight(1f))
            buttonDialogClose(22) {
                dismissBloc()
            }
            23.hSpacer()
        }
        27.vSpacer()
        // weight(1f) gives the list area whatever height the header leaves inside the 458 to 610
        // bound.
        ZStack(modifier = mdf
            .fillMaxWidth()
            .weight(1f).padding(horizontal = 30.hsp)
        ) {
            MyList(list = listLocal, itemPadding = 10.0, onModifier = { it.fillMaxWidth() }, itemContent = lambda_1)
        }
    }
}

@Composable
fun SimpleTextItemView(text: String = ""){
    Box(modifier = mdf
        .background("#FFF6F6F6".xComposeColor, RoundedCornerShape(20.hsp))
        .padding(horizontal = 15.hsp, vertical = 10.vsp), contentAlignment = Alignment.Center) {
        // The text width is capped at the screen width minus 60 dp, so a 375 dp screen allows up
        // to 315 dp.
        MyBlackText(text = text, maxLines = 1, alpha = 0.6f, modifier = mdf.widthIn(max = (PhoneFrameInstance.widthInDp * 1.0f - 60).dp))
    }
}

@Composable
fun AlertDetectIndicatorViewPreview() {
    AlertPreviewLayout {
        // The preview passes 30 items, overriding the default of 20.
        AlertGoodDetailSimpleGridView("title",
            list = FakeApi.chooseList(num = 30))
    }
}
