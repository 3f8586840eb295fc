/*
 * Builds a bottom-sheet style alert that shows an order's goods and its shipping progress as a
 * vertical timeline. AlertOrderTransView lays out a header and a scrolling list.
 * alertOrderTransViewGoods fills that list and maps each express entry into a UIChooseItem.
 * TransListView then renders each item through TransItemView, passing its position so the row
 * knows whether to draw connecting lines above and below its dot. The first entry is always
 * treated as the current step.
 */
package com.leaf.game.edh.other.trans

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview

import com.leaf.composelib.ext.sText
import com.leaf.composelib.ext.xComposeColor
import com.leaf.composelib.ext.hSpacer
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vSpacer
import com.leaf.composelib.ext.vsp
import com.leaf.composelib.view.MyBlackText
import com.leaf.composelib.view.MyStillList
import com.leaf.game.edh.base.UIChooseItem
import com.leaf.game.edh.base.xWeekStr
import com.leaf.game.edh.config.AppStyle
import com.leaf.game.edh.config.drawGradientCircle
import com.leaf.game.edh.data.order.CartBean
import com.leaf.game.edh.data.order.OrderExpressBean
import com.leaf.game.edh.data.order.OrderExpressChildBean
import com.leaf.game.edh.ext.alertShape
import com.leaf.game.edh.ext.xFormat
import com.leaf.game.edh.ext.xJodaDate
import com.leaf.game.edh.other.AlertPreviewLayout
import com.leaf.game.edh.view.HStack
import com.leaf.game.edh.view.VStack
import com.leaf.game.edh.view.buttonDialogClose

@Composable
fun AlertOrderTransView(
    goodList: List<CartBean> = emptyList(),
    express: OrderExpressBean = OrderExpressBean(),
    dismissBloc: () -> Unit = {}
){
    // A null express list becomes empty, so the timeline simply renders no rows.
    val expressList = express.list ?: emptyList()
    // The height is capped at 610.vsp, so long content scrolls inside the alert instead of growing
    // it.
    VStack(
        modifier = mdf.fillMaxWidth().alertShape().heightIn(max = 610.vsp),
    ) {
        20.vSpacer()
        HStack {
            AlertOrderTransViewHeader(dismissBloc)
        }
        20.vSpacer()
        // weight(1f) gives the list only the height left after the header and spacers, which is
        // what lets it scroll within the cap.
        LazyColumn(
            modifier = mdf.weight(1f),
        ) { alertOrderTransViewGoods(goodList, expressList) }
    }
}

/** Title row of the alert: the title at the start, the close button at the end. */
@Composable
fun RowScope.AlertOrderTransViewHeader(dismissBloc: () -> Unit) {
    30.hSpacer()
    MyBlackText("物流信息", maxLines = 1, fontWeight = FontWeight.SemiBold)
    // This weighted spacer pushes the close button to the trailing edge whatever the title width.
    Spacer(mdf.weight(1f))
    buttonDialogClose(22) { dismissBloc() }
    23.hSpacer()
}

/** The goods, then the express entries as a timeline in the order sent, then the transcoding note. */
fun LazyListScope.alertOrderTransViewGoods(goodList: List<CartBean>, expressList: List<OrderExpressChildBean>) {
    item { MyStillList(goodList, itemContent = ComposableSingletons_AlertOrderTransViewKt.lambda_1) }
    item(content = ComposableSingletons_AlertOrderTransViewKt.lambda_2)
    item {
        // Entries keep their incoming order, so whichever entry comes first is the one
        // TransItemView highlights as current.
        TransListView(expressList.map { UIChooseItem(it.status.sText, content = it.context, time = it.time.xJodaDate()) })
    }
    item(content = ComposableSingletons_AlertOrderTransViewKt.lambda_3)
    item(content = ComposableSingletons_AlertOrderTransViewKt.lambda_6)
    item(content = ComposableSingletons_AlertOrderTransViewKt.lambda_7)
}

@Composable
fun TransListView(
    data: List<UIChooseItem>
){
    // Each row gets its index and whether it is the last one, which decide which line segments it
    // draws.
    MyStillList(data) { it, index ->
        TransItemView(it, index, data.size, index == data.lastIndex)
    }
}

@Composable
fun TransItemView(
    data: UIChooseItem,
    index: Int,
    count: Int = 1,
    isLast: Boolean = false,
){
    // Only index 0 is current: it gets the primary colour, a gradient dot and the larger dot size.
    val current = index == 0
    val backColor = "#FFD6D7E1".xComposeColor
    val fColor = if (current) AppStyle.primaryColor else backColor
    // The timeline sits at x = 117.hsp, the right edge of the time column below, with the dot
    // centred 14.vsp from the row top.
    val modifier = mdf.drawBehind {
        val x = 117.hsp.toPx()
        val y = 14.vsp.toPx()
        // Lines stop h short of the dot centre. For a non-current row (h = 5.5) the gap runs from
        // 8.5 to 19.5 vsp. For the current row (h = 7) the line below starts at 21 vsp.
        val h = (if (current) 7 else 5.5).vsp.toPx()
        // The first row draws no line above its dot, so the timeline starts at the current step.
        if (index > 0) {
            drawLine(
                color = backColor,
                start = Offset(x, 0f),
                end = Offset(x, y - h),
                strokeWidth = 1.hsp.toPx(), //线条宽度
            )
        }
        // The last row draws no line below, so the timeline ends at the oldest step.
        if (!isLast) {
            drawLine(
                color = backColor,
                start = Offset(x, y + h),
                end = Offset(x, size.height),
                strokeWidth = 1.hsp.toPx(), //线条宽度
            )
        }
        // Non-current dots pass the same colour twice, which gives a flat fill instead of a
        // gradient.
        drawGradientCircle(
            colors = if (current) AppStyle.buttonPrimaryColors else listOf(fColor, fColor),
            center = Offset(x, y),
            width = h
        )
    }
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start
    ) {
        VStack(
            modifier = mdf.width(117.hsp),
        ) {
            MyBlackText(
                content = data.time?.xFormat("HH:mm:ss"),
                fontWeight = FontWeight.SemiBold,
                fontSize = 12,
                maxLines = 1,
            )
            MyBlackText(
                content = data.time?.xFormat("yyyy-MM-dd"),
                fontWeight = FontWeight.Normal,
                fontSize = 12,
                maxLines = 1,
            )
            MyBlackText(
                content = "(${data.time?.dayOfWeek?.xWeekStr.sText})",
                fontWeight = FontWeight.Light,
                fontSize = 12,
                maxLines = 1,
            )
            // This spacer sets a minimum row height, and that height is the length the line below
            // each dot must span.
            40.vSpacer()
        }
        // This spacer places the description 27.hsp to the right of the timeline line.
        27.hSpacer()
        Column(
            modifier = mdf.padding(end = 43.hsp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            MyBlackText(
                content = data.content,
                fontWeight = FontWeight.SemiBold,
                fontSize = 12,
                maxLines = 4,
            )
        }
    }
}

@Preview
@Composable
fun AlertOrderTransViewPreview(){
    // The preview uses all defaults, so it shows the alert with no goods and an empty timeline.
    AlertPreviewLayout {
        AlertOrderTransView()
    }
}
