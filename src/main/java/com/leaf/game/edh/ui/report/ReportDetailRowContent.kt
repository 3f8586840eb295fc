/*
 * Lays out two equal-width tappable cards inside a caller's row: a bordered orange-gradient card
 * with a label, and a pink-gradient card showing the goods image, name and item count. Both cards
 * read the same report state, so a new ReportDetailBean redraws the goods card.
 */
package com.leaf.game.edh.ui.report

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight

import com.leaf.composelib.ext.Mdf
import com.leaf.composelib.ext.hSpacer
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.vSpacer
import com.leaf.composelib.ext.xComposeColor
import com.leaf.composelib.ext.xNoRippleClickable
import com.leaf.composelib.view.MyBlackText
import com.leaf.composelib.view.MyGlideImage
import com.leaf.game.edh.config.xGradientBackground
import com.leaf.game.edh.data.detect.ReportDetailBean
import com.leaf.game.edh.view.HStack
import com.leaf.game.edh.view.xInputBorder

@Composable
fun RowScope.ReportDetailRowContent(
    data: MutableState<ReportDetailBean>,
    viewModel: ReportDetailVm
) {
    // Weight 1f on both cards splits the row width evenly around the 11-unit spacer, and the
    // aspect ratio then fixes the height; for example, a 294-wide card is 110 tall. The click
    // handler here is built again on each recomposition, unlike goodsClick below.
    HStack(
        modifier = Mdf.weight(1f)
            .aspectRatio(2.6727273f)
            .xNoRippleClickable(onClick = DownloadReport(viewModel, data))
            .xInputBorder(color = "#FFEC5F2E".xComposeColor, borderWidth = 1f)
            .xGradientBackground(
                listOf("#FFFEC866".xComposeColor, "#FFF07201".xComposeColor)
                    .map { it.copy(alpha = 0.2f) }
                    .reversed(),
                167f
            ),
    ) {
        ReportActionCardContent()
    }
    11.hSpacer()
    // The click handler is remembered per data state
    val goodsClick = remember(data) {
        OpenGoodDetail(data)
    }
    HStack(
        modifier = Mdf.weight(1f)
            .aspectRatio(2.6727273f)
            .xNoRippleClickable(onClick = goodsClick)
            .xGradientBackground(
                listOf("#FFFF9ED0".xComposeColor, "#FFFD499B".xComposeColor)
                    .map { it.copy(alpha = 0.2f) }
                    .reversed(),
                198f
            )
            .padding(horizontal = 8.hsp),
    ) {
        // The goods fields are reached through a nullable goods, so a missing goods hands null to
        // the image.
        MyGlideImage(
            data.value.goods?.goodsImg,
            contentScale = ContentScale.Crop,
            radius = 10
        )
        7.hSpacer()
        Column {
            MyBlackText(data.value.goods?.goodsName, maxLines = 4)
            3.vSpacer()
            // A missing goods or item count shows 0, which gives 共检测0项.
            MyBlackText("共检测${data.value.goods?.item ?: 0}项", fontSize = 12, alpha = 0.4f)
        }
    }
}

// Text of the download card; a tap on the card downloads the report PDF.
@Composable
private fun RowScope.ReportActionCardContent() {
    12.hSpacer()
    MyBlackText("下载报告", 15, weight = FontWeight.SemiBold)
}
