/*
 * Builds a Compose screen that shows a report's detection results, plus the cards and tab strip
 * used on it. DetectDetailScreen gets a ReportDetailVm, picks the starting tab from the invoke's
 * tabType, and starts loading the detail. It then hands the vm's State objects, the shared pager
 * callback holder and the saved page state to DetectDetailLazyContent, which fills a LazyColumn
 * inside HomeLayout. Each result card shows "title:" followed by a coloured value. Tapping an item
 * calls jumpCardItemDetail, which routes to the detectResult destination with a
 * DetectResultInvoke.
 */
package com.leaf.game.edh.ui.detect

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.leaf.composelib.ComposeLibApp
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.sText
import com.leaf.composelib.ext.vSpacer
import com.leaf.composelib.ext.xComposeColor
import com.leaf.composelib.ext.xNoRippleClickable
import com.leaf.composelib.view.MyResourceImage
import com.leaf.game.edh.R
import com.leaf.game.edh.base.UIChooseItem
import com.leaf.game.edh.base.appViewModel
import com.leaf.game.edh.config.AppStyle
import com.leaf.game.edh.config.xnRouteGo
import com.leaf.game.edh.config.xn_graph
import com.leaf.game.edh.data.detect.ReportContentItem
import com.leaf.game.edh.data.ui.OrgCheckStatusEn
import com.leaf.game.edh.other.HomeLayout
import com.leaf.game.edh.other.XLaunchInit
import com.leaf.game.edh.other.xWhiteCard
import com.leaf.game.edh.ui.report.ReportDetailVm
import com.leaf.game.edh.view.HStack
import com.leaf.game.edh.view.VStack
import com.leaf.game.edh.view.ZStack
import com.leaf.game.edh.view.xInputBorder
import kotlin.math.max

/**
 * Builds the DetectResultInvoke from the item's id, its reportDetailId and the status enum name,
 * then routes to detectResult. The NotCheck branch and the else branch make the same call, so
 * every status takes the same route and differs only in the name it carries.
 */
fun ReportContentItem.jumpCardItemDetail(status: OrgCheckStatusEn) {
    when (status) {
        OrgCheckStatusEn.NotCheck -> {
            val invoke = DetectResultInvoke(id, reportDetailId, status.name)
            xnRouteGo(xn_graph.dest.detectResult, invoke)
        }

        else -> {
            val invoke = DetectResultInvoke(id, reportDetailId, status.name)
            xnRouteGo(xn_graph.dest.detectResult, invoke)
        }
    }
}

@Composable
fun DetectDetailScreen(invoke: DetectDetailInvoke? = null) {
    // 无 Context 时直接实例化 ViewModel
    val vm: ReportDetailVm = if (ComposeLibApp.context.get() == null) {
        // Reflective creation needs ReportDetailVm to have an accessible no-argument constructor;
        // otherwise newInstance throws at composition.
        ReportDetailVm::class.java.newInstance()
    } else {
        viewModel()
    }
    // remember keeps the same State object across recompositions, and each delegated read
    // subscribes this composable to that state, so a change in the vm recomposes the screen.
    val detail by remember { vm.detail }
    val member by remember { vm.member }
    val goodList by remember { vm.goodList }
    val badList by remember { vm.badList }
    val notCheckList by remember { vm.notCheckList }
    val goodSellList by remember { vm.goodSellList }
    val days by remember { vm.days }
    val video by remember { vm.video }
    val tabList by remember { vm.tabList }
    // Holds the pager callback. It starts as a no-op, so tab clicks do nothing until the pager
    // replaces it.
    val pagerFun = remember { mutableStateOf<(Int) -> Unit>({}) }
    // rememberSaveable keeps the chosen page when the screen is recreated; the State itself, not
    // its value, goes to the lazy content so the content can read and update it.
    val initialPageState = rememberSaveable { mutableIntStateOf(0) }
    var initialPage by initialPageState

    // This branch is checked on every composition where invoke exists and isLatestPushScreen
    // returns false for this destination, so it can overwrite a page picked in between. An unknown
    // tabType such as "Foo" falls back to Normal.
    if (invoke != null && !appViewModel.isLatestPushScreen(xn_graph.dest.reportDetectDetail)) {
        // 找出匹配的枚举值，如果找不到则默认为 Normal
        val status = OrgCheckStatusEn.values().firstOrNull { it.name == invoke.tabType } ?: OrgCheckStatusEn.Normal
        // 从 vm 的 tabList 中找出对应标题的索引
        val targetIndex = vm.tabList.value.indexOfFirst { it.title == status.tabTitle }
        // indexOfFirst gives -1 when no tab title matches, and max clamps that to page 0; a match
        // at index 2 gives page 2.
        initialPage = max(0, targetIndex)
    }

    // The three ids are copied into the vm before readHealthDetail is called with invoke.id. The
    // result is handled by a ReportItemsHandler built on the same vm. With a null invoke, nothing
    // is set and nothing is loaded.
    XLaunchInit {
        if (invoke != null) {
            invoke.let {
                vm.id = it.id
                vm.reportId = it.reportId
                vm.memberId = it.memberId
            }
            vm.readHealthDetail(invoke.id) { ReportItemsHandler(vm)(it) }
        }
    }

    HomeLayout(
        title = invoke?.title.sText,
    ) {

        // The State objects are passed rather than the delegated values read above, so the content
        // reads the lists itself when it composes.
        LazyColumn(
            content = DetectDetailLazyContent(
                vm.video, vm.days, invoke, vm, pagerFun, initialPageState,
                vm.goodList, vm.badList, vm.notCheckList, vm.goodSellList
            )
        )
    }
}

/**
 * The value text is green when bText is "1" or "阴性", or when status is Normal; otherwise it is
 * red. For example, bText "阳性" with status NotCheck is red. The whole grey rounded box takes the
 * click, with no ripple, and has an arrow overlaid on its right.
 */
@Composable
fun DetectResultCardYesView(
    title: String = "总胆固醇",
    bText: String = "阴性",
    status: OrgCheckStatusEn = OrgCheckStatusEn.NotCheck,
    onCardClick: () -> Unit = {},
) {
    // bText 为 "1"、"阴性" 或状态为 Normal 时使用正常色
    val isTrueColor = bText == "1" || bText == "阴性" || status == OrgCheckStatusEn.Normal
    DetectRightIconWrapView {
        VStack(
            modifier = mdf.fillMaxWidth()
                .background("#FFF6F6F6".xComposeColor, RoundedCornerShape(16.hsp))
                .xInputBorder(color = "#FFF6F6F6".xComposeColor, borderWidth = 2, radius = 16.hsp)
                .xNoRippleClickable { onCardClick() }
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(10.hsp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "$title:",
                    fontSize = 14.sp
                )
                Text(
                    text = bText,
                    color = if (isTrueColor) "#03AA4D".xComposeColor else "#e73b3b".xComposeColor,
                    fontSize = 16.sp
                )
            }
        }
    }
}

/**
 * A null text shows "无检查数据". The value is always in the same grey, since this card takes no status
 * to choose a colour from.
 */
@Composable
fun DetectResultCardTextView(
    title: String = "总胆固醇",
    text: String? = null,
    onCardClick: () -> Unit = {},
) {
    DetectRightIconWrapView {
        VStack(
            modifier = mdf.fillMaxWidth()
                .background("#FFF6F6F6".xComposeColor, RoundedCornerShape(16.hsp))
                .xInputBorder(color = "#FFF6F6F6".xComposeColor, borderWidth = 2, radius = 16.hsp)
                .xNoRippleClickable { onCardClick() }
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(10.hsp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "$title:",
                    fontSize = 14.sp
                )
                Text(
                    text = text ?: "无检查数据",
                    color = "#5E5D74".xComposeColor,
                    fontSize = 16.sp
                )
            }
        }
    }

}

/**
 * The icon is stacked over the content, aligned centre-end with 16 hsp end padding, so it overlaps
 * the content's right side; the caller must leave that area free of text.
 */
@Composable
fun DetectRightIconWrapView(content: @Composable () -> Unit) {
    ZStack {
        content()
        MyResourceImage(
            id = R.mipmap.ic_next_gray_i2,
            modifier = { it.align(Alignment.CenterEnd).padding(end = 16.hsp) }
        )
    }
}

/**
 * value and unit are joined with no separator, so "5.2" and "mmol/L" give "5.2mmol/L". Only Normal
 * shows green; every other status shows red. The background and the click are on the outer ZStack,
 * not on the full-width VStack.
 */
@Composable
fun DetectResultCardGraphView(
    title: String = "总胆固醇",
    value: String = "",
    unit: String = "",
    percent: Float = 0.2f,
    s1: Float = 100f,
    s2: Float = s1 * 2,
    total: Float = 500f,
    status: OrgCheckStatusEn = OrgCheckStatusEn.Normal,
    onViewClick: () -> Unit = {},
) {
    ZStack(
        modifier = mdf.background("#FFF6F6F6".xComposeColor, RoundedCornerShape(16.hsp))
                .xInputBorder(color = "#FFF6F6F6".xComposeColor, borderWidth = 2, radius = 16.hsp).xNoRippleClickable {
            onViewClick()
        }
    ) {
        VStack(
            modifier = mdf.fillMaxWidth()
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(10.hsp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "$title:",
                    fontSize = 14.sp
                )
                Text(
                    text = value + unit,
                    color = if (status == OrgCheckStatusEn.Normal) "#03AA4D".xComposeColor else "#e73b3b".xComposeColor,
                    fontSize = 16.sp
                )
            }
        }
    }
}

/**
 * Uses the same layout as the graph card, but the value is always grey whatever the status. Here
 * the background and the click sit on the fillMaxWidth VStack, so the tappable box spans the full
 * width.
 */
@Composable
fun DetectResultCardGraphNotCheckView(
    title: String = "总胆固醇",
    value: String = "",
    unit: String = "",
    percent: Float = 0.2f,
    s1: Float = 100f,
    s2: Float = s1 * 2,
    total: Float = 500f,
    status: OrgCheckStatusEn = OrgCheckStatusEn.Normal,
    onViewClick: () -> Unit = {},
) {
    ZStack {
        VStack(
            modifier = mdf.fillMaxWidth().background("#FFF6F6F6".xComposeColor, RoundedCornerShape(16.hsp))
                .xInputBorder(color = "#FFF6F6F6".xComposeColor, borderWidth = 2, radius = 16.hsp).xNoRippleClickable {
                onViewClick()
            }
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(10.hsp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "$title:",
                    fontSize = 14.sp
                )
                Text(
                    text = value + unit,
                    color = "#5E5D74".xComposeColor,
                    fontSize = 16.sp
                )
            }
        }
    }
}

/**
 * Puts an 18-unit spacer above an HStack whose row content is built by
 * DetectResultTabViewRowLambda from the tab list, the change callback and 0.
 */
@Composable
fun DetectResultTabView(
    tabList: List<UIChooseItem>,
    onTabChange: (Int) -> Unit = {}
) {
    VStack(
        modifier = mdf.xWhiteCard().fillMaxWidth().padding(horizontal = 15.hsp)
    ) {
        18.vSpacer()
        HStack(content = DetectResultTabViewRowLambda(tabList, onTabChange, 0))
    }
}

/**
 * composed is needed so that 16.hsp can be resolved inside a modifier. When selected, it draws a
 * rounded rectangle behind the content in selectColor, or in #F8F8F8 if that is null, with the
 * radius turned into pixels in the draw scope. When not selected, it adds an empty drawBehind.
 */
fun Modifier.xDetectCard(isSelected: Boolean = false, selectColor: Color? = null): Modifier {
    return this.composed {
        if (isSelected) drawBehind {
            drawRoundRect(
                color = selectColor ?: "#F8F8F8".xComposeColor,
                cornerRadius = CornerRadius(16.hsp.toPx(), 16.hsp.toPx())
            )
        } else drawBehind { }
    }
}

/**
 * Calls the screen with no invoke, so no tab is restored from it and no detail is loaded.
 */
@Preview
@Composable
fun DetectDetailScreenPreview() {
    DetectDetailScreen()
}

/**
 * Shows an empty white card with 16 hsp horizontal padding on a white HomeLayout background.
 */
@Preview
@Composable
fun DetectGraphP2() {
    HomeLayout(bgColor = AppStyle.white) {
        VStack(
            modifier = mdf.xWhiteCard().padding(horizontal = 16.hsp)
        ) {
        }
    }
}
