/*
 * Shows the user's orders as a row of tabs over a swipeable pager, with each page listing orders
 * from a paged, pull-to-refresh list. MyOrderScreen maps the requested tab type to the tab with
 * the same title and stores that index in a saveable holder. That index drives both the tab row
 * scroll and the pager's starting page. MyOrderListView resets to page 1 and fetches for its type.
 * MyOrderEmptyView wraps the list with an empty state and a buy button.
 */
package com.leaf.game.edh.ui.order

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel

import com.leaf.composelib.ComposeLibApp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vSpacer
import com.leaf.composelib.view.OhyPagerLayout
import com.leaf.composelib.view.OhyPullToRefresh
import com.leaf.composelib.view.btnMain
import com.leaf.game.edh.base.appViewModel
import com.leaf.game.edh.config.xn_graph
import com.leaf.game.edh.data.order.OrderQueryStatusEn
import com.leaf.game.edh.other.ContentNoDataWrapView
import com.leaf.game.edh.other.HomeLayout
import com.leaf.game.edh.other.XLaunchInit
import com.leaf.game.edh.ui.detect.MyHorizonTabLayout
import com.leaf.game.edh.ui.mall.OrderVm
import com.leaf.game.edh.view.VStack

/**
 * 我的订单
 * **/
@Composable
fun MyOrderScreen(invoke: OrderScreenInvoke? = null) {
    // Outside a running app (e.g. preview) there is no ViewModelStoreOwner, so create the VM directly
    val vm: MyOrderVm = if (ComposeLibApp.context.get() == null) {
        // Reflection needs a public no-arg constructor, and this instance belongs to no store, so
        // each recomposition makes a fresh one.
        MyOrderVm::class.java.newInstance()
    } else {
        viewModel()
    }
    val tabList = remember {
        vm.tabList
    }
    // The slot starts as a no-op, so tab clicks do nothing until a real function is stored in it.
    // The same state object is handed to both the tab click handler and the pager setup.
    val pagerFun = remember {
        mutableStateOf<(Int) -> Unit>({})
    }
    val initialPage = rememberSaveable {
        MyOrderInitialPage()
    }
    // Only applies the requested tab when the order destination is not the latest pushed screen.
    // The check runs on every recomposition.
    if (invoke != null && !appViewModel.isLatestPushScreen(xn_graph.dest.myOrder)) {
        // An unknown or null tabType falls back to all; for example, "xyz" gives all.
        val t = MyOrderTabEn.values().firstOrNull {
            it.name == invoke.tabType
        } ?: MyOrderTabEn.all
        // indexOfFirst yields -1 when no title matches, and the effect below then skips scrolling.
        val index = tabList.value.indexOfFirst { tab ->
            tab.title == t.title
        }
        initialPage.intValue = index
    }
    val tabState = rememberLazyListState()
    // Keyed on the stored index, so it re-runs whenever that index changes.
    LaunchedEffect(initialPage.intValue) {
        if (initialPage.intValue >= 0) {
            tabState.animateScrollToItem(initialPage.intValue)
        }
    }
    HomeLayout(title = "我的订单") {
        15.vSpacer()
        // remember(pagerFun) keeps one click handler for as long as the slot object stays the
        // same.
        MyHorizonTabLayout(tabList.value, tabState, remember(pagerFun) { MyOrderTabClick(pagerFun) })
        // The pager's jump and its page changes keep the stored page and the highlighted tab in step.
        OhyPagerLayout(tabList.value.size, initialPage.intValue, MyOrderPagerSetup(pagerFun, vm, initialPage),
            MyOrderTabSelected(vm, initialPage), isUserEnable = true, content = MyOrderTabContent(tabList))
    }
}


/**
 * @param type 需要显示的类型
 * **/
@Composable
fun MyOrderListView(
    type: OrderQueryStatusEn = OrderQueryStatusEn.all,
    otherKey: Any? = null,
    orderListVm: OrderListVm = if (ComposeLibApp.context.get() == null) {
        OrderListVm::class.java.newInstance()
    } else {
        viewModel()
    },
    onModifier: Modifier.() -> Modifier = { this }
) {
    val list = remember { orderListVm.orderList }
    val orderState: OrderVm = if (ComposeLibApp.context.get() == null) {
        OrderVm::class.java.newInstance()
    } else {
        viewModel()
    }
    val hasMore = remember { orderListVm.orderHasMore }
    val cx = LocalContext.current
    // Starting again from page 1 means each type or otherKey change reloads the list from its
    // first page.
    XLaunchInit(!orderListVm.isApiLoaded(), type, otherKey) {
        orderListVm.type = type
        orderListVm.orderPage.value = 1
        orderListVm.getOrderList()
    }
    // onModifier runs after fillMaxWidth, so callers can add to or override the width.
    val m = mdf.fillMaxWidth().onModifier()
    Box(modifier = m, contentAlignment = Alignment.TopStart) {
        OhyPullToRefresh(onRefresh = {
            orderListVm.orderPage.value = 1
            orderListVm.getOrderList()
        }, lazyColumnContent = {
            MyOrderEmptyView(orderListVm.isApiLoaded() && list.value.isEmpty(), type == OrderQueryStatusEn.all) {
                // MyOrderListViewContent returns a composable lambda, and the trailing () invokes
                // it here.
                MyOrderListViewContent(list, hasMore, orderListVm, orderState, cx)()
            }
        })
    }
}

@Composable
fun MyOrderEmptyView(
    isEmptyShow: Boolean = false,
    isShowBuy: Boolean = true,
    content: @Composable () -> Unit = {}
) {
    VStack {
        ContentNoDataWrapView(isEmptyShow, 68) {
            content()
        }
        // Both flags must be true, so a tab other than all never shows the button even when it is
        // empty.
        if (isShowBuy && isEmptyShow) {
            44.vSpacer()
            btnMain("去购买", 200, 45, fontSize = 15,
                fontWeight = FontWeight.SemiBold, onModifier = MyOrderEmptyViewPrimaryModifier, onClick = MyOrderEmptyViewGoHome)
        }
    }
}


@Preview
@Composable
fun PreviewDetectV2Screen() {
    // Passes no invoke, so the initial-tab logic is skipped.
    MyOrderScreen()
}
