/*
 * Builds the coupon screen: a titled layout with a "兑换" action, a row of status tabs and a pager
 * that holds one coupon list per tab. Tab clicks go to CouponHomeScreenTabSelect together with
 * pagerFun, which holds the pager's scroll function. The redeem lambda gets firstRefreshCall,
 * which holds the page 0 reload. Each page runs CouponHomeListView, which sets its CouponListVm's
 * type, loads the data and draws each coupon with CouponItemView as a ticket with two notches and
 * a dashed divider. Tabs are drawn by MyCommonTabLayout and MyCommonTabItemView, styled by each
 * item's isSelected flag.
 */
package com.leaf.game.edh.ui.coupon

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vSpacer
import com.leaf.composelib.ext.vsp
import com.leaf.composelib.ext.xComposeColor
import com.leaf.composelib.ext.xNoRippleClickable
import com.leaf.composelib.view.MyBlackText
import com.leaf.composelib.view.OhyPagerLayout
import com.leaf.composelib.view.OhyPullToRefresh
import com.leaf.game.edh.base.UIChooseItem
import com.leaf.game.edh.config.AppStyle
import com.leaf.game.edh.data.CouponItemBean
import com.leaf.game.edh.other.ContentNoDataWrapView
import com.leaf.game.edh.other.HomeLayout
import com.leaf.game.edh.other.xmShadow
import com.leaf.game.edh.view.HStack
import com.leaf.game.edh.view.ZStack
import com.leaf.game.edh.view.buttonActionView

@Composable
fun CouponHomeScreen() {
    val vm: CouponHomeVm = viewModel()
    val tabs = remember { vm.tabList }
    val ctx = LocalContext.current
    val scope = rememberCoroutineScope()
    // Holds a no-op until OhyPagerLayout hands over its scroll function through onPagerFunInit;
    // because it is a State, the tab handler built earlier still reads the latest function.
    val pagerFun = remember { mutableStateOf<(Int) -> Unit>({}) }
    // Only the page 0 list registers here, so a code redeemed through "兑换" reloads just that list,
    // and no list before that page has been composed.
    val firstRefreshCall = remember { mutableStateOf<() -> Unit>({}) }
    HomeLayout(
        true,
        "优惠券",
        actionView = {
            buttonActionView("兑换", onClick = CouponHomeScreenAlertLambda(ctx, firstRefreshCall))
        },
        content = {
            12.vSpacer()
            // tab区域
            MyCommonTabLayout(tabs.value, onTabChange = CouponHomeScreenTabSelect(vm, tabs, pagerFun))
            // 内容区域
            OhyPagerLayout(
                tabs.value.size,
                onPagerFunInit = { scrollToPage -> pagerFun.value = scrollToPage },
                content = { page ->
                    CouponHomeListView(
                        CouponStatusEn.values()[page],
                        refreshFunInit = { if (page == 0) firstRefreshCall.value = it }
                    )
                }
            )
        })
}

/**
 * Shows one status's coupons with pull-to-refresh and an empty view; refreshFunInit receives a
 * closure that reloads this list, and onModifier wraps the outer box modifier.
 */
@Composable
fun CouponHomeListView(
    type: CouponStatusEn = CouponStatusEn.normal,
    refreshFunInit: (() -> Unit) -> Unit = {},
    onModifier: (Modifier) -> Modifier = { it },
) {
    val vm: CouponListVm = viewModel()
    val list = remember { vm.dataList }
    // Keyed on type, so it reruns only when the status changes; type is set before initData so the
    // load uses this page's status, and the same reload is then handed out for outside refreshes.
    LaunchedEffect(type) {
        vm.type = type
        vm.initData();
        refreshFunInit { vm.initData() }
    }

    val isEmptyShow = remember { mutableStateOf(false) }
    // Recomputed on every recomposition: the empty view shows only when the list is empty and
    // isApiLoaded() returns true, so an empty list before the first response does not show it.
    isEmptyShow.value = list.value.isEmpty() && vm.isApiLoaded()

    Box(modifier = onModifier(mdf.fillMaxWidth()), contentAlignment = Alignment.TopStart) {
        // Pulling reloads through the same initData used by the effect and by the redeem reload.
        OhyPullToRefresh(onRefresh = { vm.initData() }, isRefreshing = false) {
            ContentNoDataWrapView(isEmptyShow.value, 52) {
                Column {
                    list.value.forEach { couponItem ->
                        CouponItemView(couponItem)
                    }
                }
            }
        }
    }
}

/**
 * Draws one coupon as a 109.vsp tall card: price in the left column, minPrice to the right of the
 * divider, optional rightContent, and a rotated status tag; status defaults to data.uiStatus.
 */
@Composable
fun CouponItemView(
    data: CouponItemBean = CouponItemBean(),
    status: CouponStatusEn = data.uiStatus,
    bgColor: Color = AppStyle.white,
    isShowTag: Boolean = true,
    hasRightContent: Boolean = false,
    rightContent: @Composable () -> Unit = {},
    onModifier: (Modifier) -> Modifier = { it }
) {
    // The notches are filled with a colour that differs from the card: baseWindow on a white card,
    // white on any other card.
    val sepLineColor = if (bgColor == AppStyle.white) AppStyle.baseWindow else Color.White
    // 上下两个半圆缺口 + 中间虚线
    ZStack(
        onModifier(
            mdf
                .fillMaxWidth()
                .height(109.vsp)
                .padding(horizontal = 15.hsp)
        )
            .background(bgColor, AppStyle.roundR16)
            .clip(AppStyle.roundR16)
            .drawBehind {
                // w is the divider's x position and equals the left column width. For example, if
                // one vsp is 1px, then w=109, sep=7 and arcPos=102, so each notch circle spans x
                // 102 to 116 and is centred on the divider.
                val w = 109.vsp.toPx()
                val h = size.height
                val sep = 7.vsp.toPx()
                val arcPos = w - sep
                // The box spans y -7 to 7, so it is centred on the top edge; sweeping 0 to 180
                // clockwise fills only the lower half-disc, the part inside the card.
                drawArc(
                    sepLineColor,
                    startAngle = 0f,
                    sweepAngle = 180f,
                    useCenter = false,
                    topLeft = Offset(arcPos, -sep),
                    size = Size(sep * 2, sep * 2)
                )
                // The dashes stop one dashLen short of each notch: with h=109, sep=7 and dashLen=5
                // they run from y=12 to y=97. The 10f on/off intervals are raw pixels, not scaled.
                val dashLen = 5.vsp.toPx()
                drawLine(
                    AppStyle.baseWindow,
                    start = Offset(w, sep + dashLen),
                    end = Offset(w, h - sep - dashLen),
                    pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f)),
                )
                // Centred on the bottom edge at y=h; the negative sweep fills the upper half-disc,
                // the part inside the card.
                drawArc(
                    sepLineColor,
                    startAngle = 0f,
                    sweepAngle = -180f,
                    useCenter = false,
                    topLeft = Offset(arcPos, h - sep),
                    size = Size(sep * 2, sep * 2)
                )
            }
    ) {
        // Used coupons take the primary colour for the tag; every other status uses its own
        // titleColor.
        val tagColor = if (status == CouponStatusEn.used) AppStyle.primaryColor else status.titleColor
        // 右上角状态标签，仅非正常状态且允许显示时可见
        ZStack(
            mdf
                .alpha(if (status != CouponStatusEn.normal && isShowTag) 1f else 0f)
                .width(85.hsp)
                .height(23.vsp)
                .align(Alignment.TopEnd)
                .graphicsLayer { rotationZ = 45f }
                .background(tagColor)
                .graphicsLayer { clip = true },
            true
        ) {
            // The text is the enum constant's name as written, not a translated label.
            MyBlackText(status.name)
        }
        HStack(mdf.fillMaxSize()) {
            // This width matches w in drawBehind, so the dashed divider lines up with the column's
            // right edge.
            Column(
                mdf.width(109.vsp).fillMaxHeight(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A null price shows as empty text instead of failing.
                MyBlackText(data.price.orEmpty(), fontWeight = FontWeight.Bold)
            }
            Column(
                mdf.weight(1f).fillMaxHeight(),
                verticalArrangement = Arrangement.Center
            ) {
                MyBlackText(data.minPrice.orEmpty(), fontWeight = FontWeight.Bold)
            }
            // rightContent is ignored unless hasRightContent is true.
            if (hasRightContent) {
                rightContent()
            }
        }
    }
}


@Composable
fun MyCommonTabLayout(tabList: List<UIChooseItem>, onTabChange: (UIChooseItem, Int) -> Unit = { _, _ -> }) {
    val APP = AppStyle
    HStack(
        mdf.fillMaxWidth().padding(horizontal = 15.hsp)
            .background("#FFEBEBEB".xComposeColor, shape = APP.roundR12)
            .height(40.vsp)
            .padding(horizontal = 6.hsp)
    ) {
        // The index is passed along with the item so the handler can tell which page to show.
        tabList.forEachIndexed { index, uiChooseItem ->
            MyCommonTabItemView(
                uiChooseItem,
                { it.weight(1f) },
                onClick = { onTabChange(uiChooseItem, index) }
            )
        }
    }
}

@Composable
fun MyCommonTabItemView(
    data: UIChooseItem,
    onModifier: (Modifier) -> Modifier = { it },
    onClick: () -> Unit = {}
) {
    ZStack(
        onModifier(
            mdf.height(32.vsp).xNoRippleClickable(onClick = onClick)
                .composed {
                    // 选中项为白色圆角背景加阴影
                    if (data.isSelected) {
                        background(AppStyle.white, RoundedCornerShape(8.hsp))
                            .xmShadow("#0A000000".xComposeColor, 4f)
                    } else {
                        this
                    }
                }
        ),
        true
    ) {
        MyBlackText(
            data.title,
            fontWeight = if (data.isSelected) FontWeight.SemiBold else FontWeight.Normal,
            isNumberFontFilter = false
        )
    }
}

/**
 * Previews the whole screen, so it also creates CouponHomeVm and CouponListVm through viewModel().
 */
@Preview(showBackground = true)
@Composable
fun CouponHomeScreenPreview() {
    CouponHomeScreen()
}
