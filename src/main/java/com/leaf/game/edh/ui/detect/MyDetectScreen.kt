/*
 * Shows the user's detection kits as a tabbed, swipeable pager of lists. Tab taps and page swipes
 * both write vm.pageIndex and pass the index on to callbacks that keep the pager, the shared
 * appViewModel.myDetectPageIndex and the tab highlight in step. Each page is a MyDetectListView
 * whose view model, one per type, loads the first page once, reloads on pull-to-refresh and
 * fetches more pages as its footer comes into view. Rows are MyDetectItemView cards, each with a
 * DetectStatusTagView coloured by the status enum. Tabs are MyHorizonTabItemView items, marked as
 * selected by font weight and a dot.
 */
package com.leaf.game.edh.ui.detect

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel

import com.leaf.composelib.ComposeLibApp
import com.leaf.composelib.ext.hSpacer
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.sText
import com.leaf.composelib.ext.vSpacer
import com.leaf.composelib.ext.vsp
import com.leaf.composelib.ext.xComposeColor
import com.leaf.composelib.ext.xNoRippleClickable
import com.leaf.composelib.view.MyHorizontalList
import com.leaf.composelib.view.btnMainOutline
import com.leaf.composelib.view.MyGlideImage
import com.leaf.composelib.view.MyResourceImage
import com.leaf.composelib.view.OhyPagerLayout
import com.leaf.composelib.view.OhyPullToRefresh
import com.leaf.composelib.view.MyBlackText
import com.leaf.composelib.view.MyCustomText
import com.leaf.game.edh.base.UIChooseItem
import com.leaf.game.edh.base.appViewModel
import com.leaf.game.edh.config.xn_graph
import com.leaf.game.edh.data.detect.DetectListBean
import com.leaf.game.edh.other.ContentNoDataWrapView
import com.leaf.game.edh.other.HomeLayout
import com.leaf.game.edh.other.XLaunchInit
import com.leaf.game.edh.other.xWhiteCard
import com.leaf.game.edh.view.HStack
import com.leaf.game.edh.view.VStack

import kotlinx.coroutines.delay

@Composable
fun MyDetectScreen(invoke: MyDetectInvoke? = null) {
    val vm = viewModel<MyDetectVm>()
    // Remembered once, so the same tab list State is read throughout; its titles are matched
    // against MyDetectTypeEn titles both here and in the pager content.
    val tabList = remember { vm.tabList }
    val tabIndex = appViewModel.myDetectPageIndex.collectAsState().value
    // An incoming invoke sets the starting tab only while myDetect isn't the latest pushed screen,
    // so recompositions don't reset the user's chosen tab. For example, tabType "checking" picks
    // that constant and stores its title's index. An unknown tabType falls back to all, and a
    // title missing from the list stores indexOfFirst's -1.
    if (invoke != null && !appViewModel.isLatestPushScreen(xn_graph.dest.myDetect)) {
        invoke.also {
            // The tab type is matched against the enum constant names
            val eType = MyDetectTypeEn.values().firstOrNull { en -> en.name == it.tabType } ?: MyDetectTypeEn.all
            appViewModel.myDetectPageIndex.value =
                tabList.value.indexOfFirst { it1 -> it1.title == eType.title }
        }
    }
    val coroutineScope = rememberCoroutineScope()
    // Starts as a no-op and is replaced by the pager's scroll callback (wrapped in
    // MyDetectScreenPageChange), so any call made before that does nothing.
    val handlePagerFun = remember { mutableStateOf<(Int) -> Unit>({ }) }
    // Keyed on Unit, so this runs once on entry. The 800 ms delay gives the pager setup time to
    // install the callback, and then the shared index is replayed through it. If the callback
    // isn't installed yet, the no-op runs and nothing moves.
    LaunchedEffect(Unit) {
        delay(800)
        handlePagerFun.value(appViewModel.myDetectPageIndex.value)
    }

    HomeLayout(title = "我的检测") {
        15.vSpacer()
        MyHorizonTabLayout(
            tabList = tabList.value,
            onTabChange = { _, index ->
                if (index != vm.pageIndex.value) {
                    vm.pageIndex.value = index
                    // Scrolls, stores the index for the return and highlights only this tab.
                    handlePagerFun.value(index)
                }
            })
        // Takes the page count, then the shared index collected above as the current page, then
        // the setup that fills handlePagerFun, then the page-change callback.
        OhyPagerLayout(
            tabList.value.size,
            tabIndex,
            MyDetectScreenPagerSetup(vm, handlePagerFun),
            {
                // Swipes update the local and the shared index and the highlight, so they follow
                // the visible page.
                vm.pageIndex.value = it
                MyDetectScreenPageSwitch(vm)(it)
            },
            true
        ) { index ->
            MyDetectListView(
                type = MyDetectTypeEn.fromTitle(tabList.value[index].title)
            )
        }
    }
}

/**
 * When ComposeLibApp holds no context, the default view model is built by reflection rather than
 * through viewModel(). Otherwise it is keyed by type.name, so each type's list survives tab
 * switches.
 */
@Composable
fun MyDetectListView(
    type: MyDetectTypeEn = MyDetectTypeEn.all,
    // One view model per type, so each tab keeps its own list.
    orderListVm: DetectListVm = if (ComposeLibApp.context.get() == null) DetectListVm::class.java.newInstance() else viewModel(key = type.name),
    onModifier: Modifier.() -> Modifier = {
        fillMaxWidth()
    },
) {
    val dataList = remember { orderListVm.dataList }
    val hasMore = remember { orderListVm.hasMore }
    // Read during composition, so the first-load guard and the empty check below both see this
    // pass's value. A page that has already loaded is not fetched again when it is shown again.
    val isApiLoaded = orderListVm.isApiLoaded()
    // Reruns when type changes. Setting page to 1 before getOrderList makes the fetch start from
    // the first page.
    XLaunchInit(keys = arrayOf(type)) {
        if (isApiLoaded) return@XLaunchInit
        orderListVm.type = type
        orderListVm.page.value = 1
        orderListVm.getOrderList()
    }
    Box(
        modifier = mdf.fillMaxWidth().onModifier(),
        contentAlignment = Alignment.TopStart
    ) {
        // Repeats the first-load steps, but skips the isApiLoaded check and leaves type as it is.
        OhyPullToRefresh(
            onRefresh = {
                orderListVm.page.value = 1
                orderListVm.getOrderList()
            }
        ) {
            // The empty placeholder waits for the first API result, so a list that is still
            // loading never shows the no-data view.
            ContentNoDataWrapView(
                isEmptyShow = isApiLoaded && dataList.value.isEmpty()
            ) {
                LazyColumn(
                    modifier = mdf.fillMaxSize(),
                    verticalArrangement = Arrangement.spacedBy(12.vsp)
                ) {
                    items(dataList.value) {
                        // The item with the tap routing by the kit's status.
                        Box { ComposableSingletons.MyDetectScreenKt.lambda_2(this, it, 0) }
                    }
                    // Keyed on the list size: if a new page appends rows while this footer is
                    // still visible, the effect restarts and asks for another page. Once hasMore
                    // turns false, the footer and its effect leave the list.
                    if (hasMore.value) {
                        item {
                            // Reaching the end of the list loads the next page
                            LaunchedEffect(dataList.value.size) {
                                MyDetectListViewLoadMore(orderListVm)()
                            }
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun MyDetectItemView(
    data: DetectListBean = DetectListBean(),
    isTagClickable: Boolean = false,
    onTagButtonClick: () -> Unit = {},
    onModifier: Modifier.() -> Modifier = {
        fillMaxWidth()
    },
) {
    // Horizontal padding is applied before onModifier and the white card, so the card sits 15 in
    // from the screen edges; the inner padding then spaces the content inside the card.
    Row(
        modifier = mdf.fillMaxWidth().padding(horizontal = 15.hsp).onModifier().xWhiteCard()
            .padding(16.hsp, 20.vsp, 16.hsp, 22.vsp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // A 60-square head image, cropped to fill, with corner radius 12.
        MyGlideImage(
            data.headPic,
            contentScale = ContentScale.Crop,
            radius = 12
        ) {
            size(60.hsp)
        }
        13.hSpacer()
        // Weight 1 gives the text column all the width left over after the image and the status
        // tag.
        Column(
            modifier = mdf.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            HStack {
                // Receives isTagClickable as its clickable flag; taps are forwarded to
                // onTagButtonClick.
                btnMainOutline(
                    text = data.sampleType?.text.sText,
                    isClickable = isTagClickable,
                    textColor = Color.Black,
                    color = "#FFD9D9D9".xComposeColor,
                    fontSize = 11,
                    radius = 6f,
                    pH = 5,
                    pV = 4,
                    onClick = { onTagButtonClick() }
                )
                10.hSpacer()
                MyBlackText(
                    text = data.goodsName,
                    fontSize = 16,
                    maxLines = 4,
                    fontWeight = FontWeight.SemiBold,
                )
                // This trailing spacer takes the remaining row width, keeping the tag and the name
                // at the start.
                Spacer(mdf.weight(1f))
            }
            9.vSpacer()
            // The kit number and bind time are drawn at 60% alpha under their fixed labels.
            MyBlackText(
                text = "样本编码：${data.kitNo}",
                alpha = .6f,
                fontSize = 13,
                maxLines = 4,
            )
            5.vSpacer()
            MyBlackText(
                text = "绑定时间：${data.bindTime}",
                alpha = .6f,
                fontSize = 13,
                maxLines = 4,
            )
        }
        // The status text serves as the tag's label and, through fromTitle, also selects the enum
        // that supplies the tag's colour and icon.
        DetectStatusTagView(
            statusTitle = data.status?.text.sText,
            data = MyDetectTypeEn.fromTitle(data.status?.text.sText),
        )
    }
}

@Composable
fun DetectStatusTagView(
    statusTitle: String? = null,
    data: MyDetectTypeEn = MyDetectTypeEn.checking,
) {
    // The fill is titleColor at 10% alpha behind text in the full colour; for example, an opaque
    // blue becomes a blue at alpha 0.1 for the background.
    HStack(
        mdf
            .background(
                color = data.titleColor.copy(alpha = .1f),
                shape = RoundedCornerShape(6.hsp)
            )
            .padding(horizontal = 6.hsp, vertical = 2.vsp),
    ) {
        MyCustomText(
            text = statusTitle.sText,
            fontSize = 11,
            color = data.titleColor,
        )
        4.hSpacer()
        MyResourceImage(data.iconNext) {
            size(10.hsp)
        }
    }
}

@Composable
fun MyHorizonTabLayout(
    tabList: List<UIChooseItem>,
    state: LazyListState = rememberLazyListState(),
    onTabChange: (UIChooseItem, Int) -> Unit = { _, _ -> },
) {
    // Each tap reports the item and its position to onTabChange, and the screen uses that position
    // as the page index.
    MyHorizontalList(
        tabList,
        itemPadding = 15.0,
        onModifier = { it.fillMaxWidth() },
        state = state,
    ) { item, index ->
        MyHorizonTabItemView(item) {
            onTabChange(item, index)
        }
    }
}

@Composable
fun MyHorizonTabItemView(data: UIChooseItem, onClick: () -> Unit = {}) {
    // A fixed height of 31, with the weighted spacer between title and dot, keeps the dot at the
    // bottom of every tab.
    VStack(
        modifier = mdf.padding(horizontal = 12.hsp).height(31.vsp).xNoRippleClickable {
            onClick()
        }
    ) {
        MyBlackText(
            data.title,
            fontWeight = if (data.isSelected) FontWeight.SemiBold else FontWeight.Normal,
            singleLine = true
        )
        Spacer(mdf.weight(1f))
        // The dot is always 6 wide; unselected tabs paint it transparent, so changing the
        // selection never shifts the layout.
        Box(
            mdf
                .composed {
                    background(
                        if (data.isSelected) "#FF3C7AFF".xComposeColor else Color.Transparent,
                        CircleShape
                    )
                }
                .size(6.hsp)
        )
    }
}

@Preview
@Composable
fun PreviewDetectScreen() {
    // Passes no invoke, so the tab-type mapping is skipped and the screen opens on the current
    // shared page index.
    MyDetectScreen()
}
