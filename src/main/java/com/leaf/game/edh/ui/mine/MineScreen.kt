/*
 * Builds the profile screen: the avatar, nickname and phone come from the shared appViewModel,
 * followed by an order-management card with four status tabs that carry count badges, and then a
 * lazy list of menu entries. When userInfo changes and the user is logged in with an id, it
 * requests order lists for four statuses through OrderListVm. Tab badge numbers come from a
 * function that OrderBadgeCount builds from appViewModel.orderCount. Every tab's badge circle
 * reads one shared MutableState that holds the widest measured badge text, so all the circles keep
 * the same size.
 */
package com.leaf.game.edh.ui.mine

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.leaf.composelib.ComposeLibApp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.xComposeColor
import com.leaf.composelib.ext.xNoRippleClickable
import com.leaf.composelib.ext.vSpacer
import com.leaf.composelib.ext.hSpacer
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.vsp
import com.leaf.composelib.ext.fsp
import com.leaf.composelib.ui.DefaultFrame
import com.leaf.mxbaselib.ext.px2dpOrigin
import com.leaf.composelib.view.MyBlackText
import com.leaf.composelib.view.MyCustomText
import com.leaf.composelib.view.MyResourceImage
import com.leaf.composelib.view.MyStillHorizontalList
import com.leaf.composelib.view.menuItem
import com.leaf.game.edh.R
import com.leaf.game.edh.base.UIChooseItem
import com.leaf.game.edh.base.appViewModel
import com.leaf.game.edh.config.PhoneFrameInstance
import com.leaf.game.edh.data.order.OrderQueryStatusEn
import com.leaf.game.edh.ext.starMixPhone
import com.leaf.game.edh.other.XLaunchInit
import com.leaf.game.edh.ui.login.MineBgShadeWrapView
import com.leaf.game.edh.ui.order.OrderListVm
import com.leaf.game.edh.view.MyAvatarPrimary
import com.leaf.game.edh.view.ZStack

@Composable
fun MineScreen(vm: UserInfoVm? = null) {
    val ct = LocalContext.current
    // A vm passed by the caller wins. Otherwise, when ComposeLibApp.context holds null, the view
    // model is created by reflection, because viewModel() needs a ViewModelStoreOwner from the
    // composition.
    val vmUser = vm ?: if (ComposeLibApp.context.get() == null) UserInfoVm::class.java.newInstance() else viewModel<UserInfoVm>()
    val avatar by appViewModel.avatar.collectAsState()
    // userInfo is read through a delegated getValue, so appViewModel.userInfo is a State, and a
    // change to it recomposes this screen.
    val userInfo by remember { appViewModel.userInfo }
    val orderCountInfo by appViewModel.orderCount.collectAsState()
    // This follows the same rule as the user view model: reflection when no app context is held,
    // viewModel() otherwise.
    val vmOrder = if (ComposeLibApp.context.get() == null) OrderListVm::class.java.newInstance() else viewModel<OrderListVm>()
    //订单数;用户信息
    XLaunchInit(true, userInfo) {
        // Fetching is skipped for logged-out users or a null userId. There is one request per
        // order status, and each callback is empty.
        if (appViewModel.isLoggedIn() && userInfo.userId != null) {
            vmOrder.getOrderList(OrderQueryStatusEn.payment) {}
            vmOrder.getOrderList(OrderQueryStatusEn.delivery) {}
            vmOrder.getOrderList(OrderQueryStatusEn.received) {}
            vmOrder.getOrderList(OrderQueryStatusEn.refund) {}
        }
    }
    MineBgShadeWrapView {
        Column(
            modifier = mdf
                .fillMaxSize()
                .padding(top = PhoneFrameInstance.statusPadding.vsp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            14.vSpacer()
            //设置图标
            Box(mdf.fillMaxWidth(), contentAlignment = Alignment.TopEnd) {
                MyResourceImage(R.mipmap.ic_mine_settings, modifier = UserInfoClickableModifier)
            }
            //头像昵称
            MyAvatarPrimary(avatar, 85, onClick = OpenUserInfoSecond)
            19.vSpacer()
            MyBlackText(
                userInfo.nickname, 18,
                fontWeight = FontWeight.SemiBold,
                mdf = mdf.xNoRippleClickable(onClick = OpenUserInfoThird)
            )
            5.vSpacer()
            MyBlackText(userInfo.phone.starMixPhone, alpha = .6f)
            37.vSpacer()
            //我的订单菜单
            Column(
                mdf
                    .padding(horizontal = 20.hsp)
                    .background(Color.White, shape = RoundedCornerShape(16.hsp))
                    .fillMaxWidth()
                    .graphicsLayer { shadowElevation = 8.dp.toPx() },
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                13.vSpacer()
                Row(
                    mdf.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    20.hSpacer()
                    MyBlackText("订单管理", 15, fontWeight = FontWeight.SemiBold)
                    // The weighted spacer takes up all leftover width, which pushes the "全部订单"
                    // link to the right end of the header row.
                    Spacer(mdf.weight(1f))
                    Row(
                        mdf.xNoRippleClickable(onClick = OpenAllOrders),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        MyBlackText("全部订单", 12, alpha = .6f)
                        5.hSpacer()
                        ComposableSingletons_MineScreenKt.lambda_3()
                        6.hSpacer()
                    }
                    10.hSpacer()
                }
                22.vSpacer()
                val tabs = listOf(
                    UIChooseItem("待付款", R.mipmap.ic_mine_order_topay),
                    UIChooseItem("待发货", R.mipmap.ic_mine_order_tosend),
                    UIChooseItem("待收货", R.mipmap.ic_mine_order_sent),
                    UIChooseItem("退款/售后", R.mipmap.ic_mine_order_service)
                )
                // badge count shown on each order tab
                val badgeNumFun: (UIChooseItem) -> Int = remember(orderCountInfo) { OrderBadgeCount(orderCountInfo) }
                // The size starts at 21 px and is remembered across recompositions. The loop below
                // only ever raises it. For example, a badge text that measures 8 px leaves it at
                // 21, and one that measures 24 px raises it to 24.
                val maxCircleSize = remember { mutableIntStateOf(21) }
                // widest badge text decides the badge circle size of every tab
                for (tab in tabs) {
                    // A count of zero is still measured, even though MineOrderTabItemView draws no
                    // badge for counts of zero or less.
                    val value = badgeNumFun(tab)
                    // The width is measured in pixels for a single line at 12 fsp. A count with
                    // more digits gives a wider result, so the largest count across the four tabs
                    // decides the circle size.
                    val width = rememberTextMeasurer().measure(
                        value.toString(),
                        style = TextStyle(fontSize = 12.fsp, fontWeight = FontWeight.Normal),
                        maxLines = 1
                    ).size.width
                    if (maxCircleSize.intValue < width)
                        maxCircleSize.intValue = width
                }
                // The badge function and the shared size state are both handed to each tab item,
                // so a size raised by any tab applies to all of them.
                MyStillHorizontalList(tabs, itemPadding = 36.0, itemContent = orderTabItemContent(badgeNumFun, maxCircleSize))
                19.vSpacer()
            }
            13.vSpacer()
            //菜单项
            val menus = listOf(
                UIChooseItem("购物车", R.mipmap.ic_mine_s_cart),
                UIChooseItem("收货地址", R.mipmap.ic_mine_s_addr),
                UIChooseItem("优惠券", R.mipmap.ic_mine_s_coupon),
                UIChooseItem("兑换码", R.mipmap.icon_exchange),
                UIChooseItem("设置", R.mipmap.ic_mine_s_settings),
                UIChooseItem("绑定套件", R.mipmap.ic_mine_s_scan)
            )
            LazyColumn(content = MineMenuListContent(menus, ct))
        }
    }
}

@Preview
@Composable
fun MineScreenPreview() {
    DefaultFrame {
        // The preview passes a UserInfoVm built directly, so the user view model skips
        // viewModel(). The order view model still depends on ComposeLibApp.context.
        MineScreen(vm = UserInfoVm())
    }
}

//region ViewItem
@Composable
fun MineSettingItemView(data: UIChooseItem = UIChooseItem("设置", R.mipmap.ic_mine_s_settings), onClick: () -> Unit = {}) {
    // Wrapping the handler in remember keyed on onClick keeps one lambda instance until the caller
    // passes a different handler.
    val onClick = remember(onClick) { { onClick() } }
    // A row is drawn on a white background, with a 46-size icon, 20 horizontal padding and an 18
    // hsp trailing arrow image.
    menuItem(
        data.title,
        Color.White,
        "#FF434A50".xComposeColor,
        FontWeight.SemiBold,
        15,
        data.icon,
        iconSize = 46,
        rightContent = { MyResourceImage(R.mipmap.ic_mine_next) { mdf.size(18.hsp) } },
        horizontalPadding = 20,
        onclick = onClick
    )
}

@Composable
fun MineOrderTabItemView(
    data: UIChooseItem = UIChooseItem("待付款"),
    badgeNum: Int = 0,
    h: MutableState<Int> = mutableIntStateOf(0),
    onClick: () -> Unit = {}
) {
    // remember keeps the state object from the first composition. A later call that passes a
    // different h does not replace it, but writes to the kept state's value recompose this item.
    val badgeSize = remember { h }
    val onClick = remember(onClick) { { onClick() } }
    val circle = CircleShape
    Column(mdf.xNoRippleClickable(onClick = onClick), horizontalAlignment = Alignment.CenterHorizontally) {
        // The 42 hsp box holds both the icon and the badge, so a badge aligned to TopEnd overlaps
        // the icon's top-right corner.
        Box(mdf.size(42.hsp), contentAlignment = Alignment.TopStart) {
            MyResourceImage(data.icon, modifier = OrderTabItemSizeModifier)
            // When the count is zero or negative, or the user is logged out, only the bare icon is
            // shown.
            if (badgeNum > 0 && appViewModel.isLoggedIn())
                // The circle's diameter is the shared pixel width converted with px2dpOrigin plus
                // 12, scaled by hsp. A 2 hsp white border is drawn on the same circle shape.
                ZStack(
                    mdf
                        .background("#FFEC5F2E".xComposeColor, circle)
                        .size((badgeSize.value.px2dpOrigin + 12).hsp)
                        .border(2.hsp, Color.White, circle)
                        .align(Alignment.TopEnd),
                    true
                ) {
                    // The count text is centred inside the circle, in white SemiBold at size 12.
                    MyCustomText(badgeNum.toString(), 12, isAlignCenter = true, textColor = Color.White, fontWeight = FontWeight.SemiBold, mdf = mdf)
                }
        }
        // The 11 vSpacer separates the icon box from the tab title, which is drawn at 0.8 alpha.
        11.vSpacer()
        MyBlackText(data.title, 12, 4, alpha = .8f)
    }
}
//endregion
