/*
 * Builds the report screen: it loads the member list, resolves the selected member, reloads that
 * member's cards and latest report, and draws them in a scrolling, padded column. ReportScreen
 * uses two view models. The member chooser's list is the key of a LaunchedEffect that moves the
 * selected member's id into ReportVm before its data is reread. refreshFunInit gives the caller a
 * refresh callback. The other composables are parts of the screen: an empty state with a buy
 * button, a health card whose spacing scales with its measured height, and a member tab row.
 */
package com.leaf.game.edh.ui.report

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.leaf.composelib.ComposeLibApp
import com.leaf.composelib.ext.hSpacer
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vSpacer
import com.leaf.composelib.ext.vsp
import com.leaf.composelib.ext.xNoRippleClickable
import com.leaf.mxbaselib.ext.px2dpOrigin
import com.leaf.composelib.view.MPadding
import com.leaf.composelib.view.MyBlackText
import com.leaf.composelib.view.MyGlideImage
import com.leaf.composelib.view.MyHorizontalList
import com.leaf.composelib.view.MyResourceImage
import com.leaf.composelib.view.btnMain
import com.leaf.game.edh.base.UIChooseItem
import com.leaf.game.edh.config.AppStyle
import com.leaf.game.edh.config.xGradientBackground
import com.leaf.game.edh.data.ui.OrgCheckStatusEn
import com.leaf.game.edh.data.ui.OrgTypeEn
import com.leaf.game.edh.data.user.xMemberId
import com.leaf.game.edh.other.HomeLayout
import com.leaf.game.edh.other.people.PeopleMemberChooseVm
import com.leaf.game.edh.view.HStack
import com.leaf.game.edh.view.ScrollNoShadowWrapView
import com.leaf.game.edh.view.VStack
import com.leaf.game.edh.view.VisibleStack
import com.leaf.game.edh.view.ZStack

@Composable
fun ReportScreen(
    onGoBuy: () -> Unit = {},
    refreshFunInit: (() -> Unit) -> Unit = {}
) {
    // 无 context 时(如预览)直接创建实例
    val mViewModel: ReportVm = if (ComposeLibApp.context.get() == null) {
        ReportVm::class.java.newInstance()
    } else {
        viewModel()
    }

    val peopleChooseVm: PeopleMemberChooseVm = viewModel()
    // remember caches only the state holder from the view model, so reading it through `by` still
    // tracks changes to its value.
    val peopleChooseList by remember { peopleChooseVm.peopleList }
    // This runs on every recomposition and gives the caller a callback. The callback rereads the
    // member list with `true` and passes along a lambda that rereads the card list.
    refreshFunInit {
        peopleChooseVm.readMemberList(true) {
            mViewModel.readCardList()
        }
    }
    val reportLatest by remember { mViewModel.latest }
    val countInfo by remember { mViewModel.count }
    val healthCount by remember { mViewModel.healthCount }
    val dataList = remember { mViewModel.dataList }

    // This is keyed on the member list, so it reruns whenever that list changes. memberId is set
    // before readCardList so the reread sees the current selection, which may be null. readLatest
    // runs only when a member id exists.
    LaunchedEffect(peopleChooseList) {
        val bean = peopleChooseVm.selectedPeopleFun(peopleChooseList)
        val xMemberId = bean?.xMemberId
        mViewModel.memberId = bean?.xMemberId
        mViewModel.readCardList()
        if (xMemberId != null) {
            mViewModel.readLatest {

            }
        }
    }

    ScrollNoShadowWrapView {
        MPadding(onModifier = { fillMaxWidth() }) {
            // Header, member chips, latest report, then the empty state or the health cards.
            ReportScreenBoxContent(
                dataList, onGoBuy, peopleChooseVm.peopleList, peopleChooseVm,
                mViewModel.latest, mViewModel, mViewModel.count
            ).run { invoke() }
        }
    }
}

/**
 * 无报告时候
 */
@Composable
fun ReportHealthEmptyView (
    onModifier:(Modifier)-> Modifier = {it},
    onGoBuy: () -> Unit = {}
) {
    // onModifier receives the full-width base modifier, so callers can add to it but start from
    // full width.
    VStack(onModifier(mdf.fillMaxWidth())) {
        14.vSpacer()
        MyResourceImage(com.leaf.game.edh.R.mipmap.ic_report_nodata, onModifier = { it.size(180.hsp, 99.vsp) })
        4.vSpacer()
        MyBlackText("暂无数据", textSize = 18, maxLine = 4, fontWeight = FontWeight.SemiBold, alpha = 0.2f)
        26.vSpacer()
        btnMain(
            "去购买",
            width = 199,
            height = 45,
            textSize = 15,
            fontWeight = FontWeight.SemiBold,
            onModifier = { ReportHealthEmptyViewButtonWidth(it.padding(top = 13.vsp)) },
        ) {
            onGoBuy()
        }
    }
}

/**
 * 亚健康卡片视图
 */
@Composable
fun ReportHealthCardItemView (
    data: OrgTypeEn,
    title: String = "",
    url: String? = null,
    count: Int = 4,
    status: OrgCheckStatusEn = OrgCheckStatusEn.Normal,
    onClick:() -> Unit = {}
) {
    // This starts at 0. On the first composition every hCal spacer and the image height are
    // therefore zero, until onSizeChanged stores the real height and recomposes.
    val sizeH = remember { mutableFloatStateOf(0f) }
    // 按卡片实际高度等比换算(设计高度 140)
    val hCal = { h: Number ->
        h.toFloat() / 140f * sizeH.value
    }
    val colors = listOf(AppStyle.white, status.color)
    // aspectRatio is width divided by height, so the card's height follows its width. The gradient
    // runs from white to the status color.
    Column(
        modifier = mdf
            .padding(bottom = 2.vsp)
            .fillMaxWidth()
            .xNoRippleClickable { onClick() }
            .xGradientBackground(colors, 180f)
            .aspectRatio(0.7241379f)
            .onSizeChanged {
                // The pixel height is converted to dp so hCal works in the same units as the
                // spacers. For example, a measured 280 dp gives hCal(17) = 17 / 140 × 280 = 34.
                sizeH.value = it.height.toFloat().px2dpOrigin
            }
    ) {
        hCal(17).vSpacer()
        MPadding(10) {
            MyGlideImage(url, contentScale = ContentScale.FillHeight, onModifier = { it.height(hCal(56).dp) })
        }
        hCal(16).vSpacer()
        MPadding(10) {
            MyBlackText(title, textSize = 15, fontWeight = FontWeight.SemiBold)
        }
        hCal(11).vSpacer()
        HStack(
            mdf
                .fillMaxWidth()
                .padding(start = 13.hsp, end = 6.hsp),
        ) {
            MyBlackText(status.title, alpha = 0.8f)
            // The count is hidden only for NotCheck. Every other status shows it.
            VisibleStack(status != OrgCheckStatusEn.NotCheck) {
                MyBlackText(count.toString(), textSize = 11, fontWeight = FontWeight.Bold)
            }
        }
        // This bottom gap is fixed and does not scale with hCal.
        20.vSpacer()
    }
}

/**
 * 人员选择TabLayout
 */
@Composable
fun ReportPeopleTabLayout(
    tabList: List<UIChooseItem>,
    onAddClick: () -> Unit = {},
    onTabChange: (data: UIChooseItem, idx: Int) -> Unit = { _, _ -> },
) {
    var isAddLocPinRight by remember { mutableStateOf(false) }

    // This is keyed on the list size, so it is rechecked only when the tab count changes, not when
    // a title changes. Tabs [A, B] give true, which adds the pinned add tab. Tabs [A, 添加] give
    // false, because the list already ends with it.
    LaunchedEffect(tabList.size){
        isAddLocPinRight = tabList.lastOrNull()?.title != "添加"
    }
    HStack(mdf.padding(bottom = 14.vsp)) {
        18.hSpacer()
        MyHorizontalList(
            tabList,
            onModifier = { it.weight(1f, fill = false) },
            itemContent = { data, idx ->
                ReportPeopleTabItemView(data) {
                    onTabChange(data, idx)
                }
            }
        )
        val item = UIChooseItem("添加", com.leaf.game.edh.R.mipmap.ic_add_head_icon)
        VisibleStack(isAddLocPinRight) {
            ReportPeopleTabItemView(
                data = item,
                onClick = onAddClick
            )
        }
        // The trailing margin appears only together with the pinned add tab.
        VisibleStack(isAddLocPinRight) {
            18.hSpacer()
        }
    }
}


/**
 * 人员选择
 */
@Composable
fun ReportPeopleTabItemView(
    data: UIChooseItem,
    onClick: () -> Unit = {}
) {
    VStack(mdf.padding(horizontal = 12.hsp)
        .xNoRippleClickable(isDebounce = false) { onClick() }) {
        ZStack(mdf.size(52.hsp)) {
            MyResourceImage(data.icon)
        }
        12.vSpacer()
        MyBlackText(data.title, fontWeight = if (data.isSelected) FontWeight.SemiBold else FontWeight.Normal)
        5.vSpacer()
        // The indicator box keeps its 23×6 size even when unselected. Its background is applied
        // only when selected, so tab heights stay equal.
        Box(
            mdf
                .composed { if (data.isSelected) background(AppStyle.themColor) else this }
                .size(23.hsp, 6.vsp)
        )
    }

}

@Preview
@Composable
fun ReportScreenPreview() {
    // There is no context in a preview, so ReportScreen builds ReportVm reflectively here instead
    // of calling viewModel().
    HomeLayout {
        ReportScreen()
    }
}
