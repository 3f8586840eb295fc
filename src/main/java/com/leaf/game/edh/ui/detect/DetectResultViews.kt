/*
 * Compose views for detection results, built from ReportContentItem data and an OrgCheckStatusEn
 * status. DetectResultOneView passes the item's title on to DetectReportView. DetectReportView
 * works out from the status and content type which parts to show under a white card: a
 * description, a status line and a range graph. DetectResultDateView sets a title and date column
 * beside a square badge tinted by the status colour.
 */
package com.leaf.game.edh.ui.detect

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.sText
import com.leaf.composelib.ext.vSpacer
import com.leaf.composelib.ext.vsp
import com.leaf.composelib.ext.xTextEmpty
import com.leaf.composelib.view.MyBlackText
import com.leaf.game.edh.config.AppStyle
import com.leaf.game.edh.data.detect.ReportContentItem
import com.leaf.game.edh.data.detect.ReportContentTypeEn
import com.leaf.game.edh.data.detect.xContentType
import com.leaf.game.edh.data.ui.OrgCheckStatusEn
import com.leaf.game.edh.other.HomeLayout
import com.leaf.game.edh.other.xWhiteCard
import com.leaf.game.edh.view.HStack
import com.leaf.game.edh.view.VStack
import com.leaf.game.edh.view.VisibleStack
import com.leaf.game.edh.view.ZStack

//检测结果：
@Composable
fun DetectResultOneView(status: OrgCheckStatusEn = OrgCheckStatusEn.Normal, data: ReportContentItem = ReportContentItem()) {
    // The report title is taken from the item itself, so callers only supply the status and data.
    DetectReportView(data.title.sText, status, data)
}
//检测报告：（有图的）
@Composable
fun DetectReportView(reportTitle: String = "",
                     status: OrgCheckStatusEn = OrgCheckStatusEn.NotCheck,
                     data: ReportContentItem = ReportContentItem()) {
    //状态：检测，没检测，ok展示图表，
    val graphVisible = remember { mutableStateOf(false) }
    // A NotCheck status hides both the status text and the graph, and forces the description
    // section to show.
    val isNotCheck = status == OrgCheckStatusEn.NotCheck
    // Set again on every recomposition, which overwrites the remembered value. It is true only for
    // a checked item whose content type is Range: Normal with Range gives true, while NotCheck
    // with Range gives false.
    graphVisible.value = !isNotCheck && data.xContentType == ReportContentTypeEn.Range
    VStack {
        // The card gets the same MutableState, so it reads the graph flag computed above.
        reportCard(data, status, graphVisible)
        //展示内容描述
        VisibleStack( isNotCheck || !data.content.xTextEmpty) {
            // This shows when the item is unchecked, even if the content is empty, or when the
            // content is not empty.
            reportContentText(data)
        }
        //展示内容状态
        VisibleStack( !isNotCheck) {
            reportStatusText(data, status)
        }
        //展示图表
        VisibleStack( graphVisible.value) {
            reportGraph(data, reportTitle)
        }
    }
}
@Composable
private fun reportCard(data: ReportContentItem, status: OrgCheckStatusEn, graphVisible: MutableState<Boolean>) {
    VStack(mdf.padding(horizontal = 20.hsp).xWhiteCard()) {
        reportBody(data, status, graphVisible)
    }
}
@Composable
private fun reportBody(data: ReportContentItem, status: OrgCheckStatusEn, graphVisible: MutableState<Boolean>) {

}
@Composable
private fun reportContentText(data: ReportContentItem) {

}
@Composable
private fun reportStatusText(data: ReportContentItem, status: OrgCheckStatusEn) {

}
@Composable
private fun BoxScope.reportGraph(data: ReportContentItem, reportTitle: String) {
    // ReportDetailBox returns something that is invoked with this BoxScope receiver, which is why
    // this helper is a BoxScope extension.
    ReportDetailBox(data = data, reportTitle = reportTitle)(this)
}

@Composable
fun DetectResultGraphView() {
    // The graph area has a fixed height of 135 vsp and spans the full width inside 10 hsp of side
    // padding.
    ZStack(mdf.padding(horizontal = 10.hsp)
            .fillMaxWidth().height(135.vsp)) {
        graphContent()
    }

}
@Composable
private fun graphContent() {

}

@Composable
fun DetectResultDateView(title: String = "总胆固醇", date: String = "2024.01.01", status: OrgCheckStatusEn = OrgCheckStatusEn.NotCheck, statusTitle: String = status.title, onModifier: Modifier.() -> Modifier = { this }) {
    // Caller modifiers go after xWhiteCard and before the padding, so the side and top padding
    // always apply inside whatever the caller adds.
    HStack(mdf.fillMaxWidth().xWhiteCard().wrapContentHeight().onModifier()
            .padding(horizontal = 20.hsp).padding(top = 20.vsp), spaceBetween = true) {
        Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            MyBlackText(title, 18, fontWeight = FontWeight.SemiBold)
            8.vSpacer()
            // The date line is left out when xTextEmpty reports the date as empty, leaving only
            // the title.
            VisibleStack( isVisible = !date.xTextEmpty) {
                dateText(date)
            }
        }
        // A 54 hsp square badge whose background is the status text colour at 10% alpha, with
        // AppStyle.roundR16 corners.
        VStack(mdf.background(status.textColor.copy(0.1f), AppStyle.roundR16).size(54.hsp),
            isAlignMCenter = true) {
            statusBadge(status, statusTitle)
        }
    }

}
@Composable
private fun dateText(date: String) {

}
@Composable
private fun statusBadge(status: OrgCheckStatusEn, statusTitle: String) {

}

@Composable
fun DetectResultOneViewPreview() {
    // The preview content is hosted inside HomeLayout.
    HomeLayout {
        detectResultOneViewPreviewContent()
    }
}

@Composable
private fun detectResultOneViewPreviewContent() {

}
