/*
 * Shows a horizontally swiping banner whose pager claims Int.MAX_VALUE pages and starts in the
 * middle, so the user can swipe either way, while each virtual page is folded back to a data index
 * with floorMod. A launched effect installs a scroll function into pagerFun and mirrors the
 * pager's current page into pageIndex. When looping is on, a Timer reads pageIndex and asks
 * pagerFun to animate one page forward. The ConstraintLayout pins the pager as "image" and the
 * description/indicator box as "content" along its bottom edge, and both read the data index
 * derived from pageIndex.
 */
package com.leaf.composelib.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import com.leaf.composelib.ext.mdf
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import java.lang.Math.floorMod
import java.util.Timer
import java.util.TimerTask

/**
 * 首页Banner
 * 支持轮播和非轮播模式
 * 支持自定义页面指示器
 *
 * @param data 数据列表，泛型类型，根据实际情况定义。
 * @param onImagePath 获取图片路径的回调，参数为数据在 [data] 中的索引
 * @param contentScale 图片缩放模式，例如 [ContentScale.Crop]、[ContentScale.Fit]
 * @param isShowPagerIndicator 是否显示默认的页面指示器
 * @param pageIndicatorView 自定义页面指示器视图，当 [isShowPagerIndicator] 为 false 时生效
 * @param pagerIndicatorModifier 页面指示器容器的 Modifier
 * @param indicatorBottomMargin 指示器距离底部的间距
 * @param activeColor 默认指示器激活点颜色
 * @param inactiveColor 默认指示器未激活点颜色
 * @param isLoopBanner 是否开启自动轮播
 * @param loopDelay 轮播延时(毫秒)
 * @param loopPeriod 轮播间隔(毫秒)
 * @param desc 页面描述内容的 Composable Lambda，接收当前页在 [data] 中的索引，用于显示额外信息
 * @param onBannerItemClick 列表项点击回调，返回点击的索引，索引不根据pager的页数来，是根据数据列表的长度size来
 */
@Composable
fun <T> Banner(
    data: List<T>,
    onImagePath: (index: Int) -> String,
    pagerModifier: Modifier = Modifier,
    shadeModifier: Modifier = Modifier,
    ratio: Float = 2.3333333f,
    contentScale: ContentScale = ContentScale.Crop,
    isShowPagerIndicator: Boolean = true,
    pageIndicatorView: @Composable BoxScope.(Int, Int) -> Unit = { _, _ -> },
    pagerIndicatorModifier: Modifier = Modifier,
    indicatorBottomMargin: Int = 12,
    activeColor: Color = Color.White,
    inactiveColor: Color = Color(0xFF999999),
    isLoopBanner: Boolean = true,
    loopDelay: Long = 3000L,
    loopPeriod: Long = 3000L,
    desc: (@Composable BoxScope.(Int) -> Unit)? = null,
    onBannerItemClick: ((Int) -> Unit)? = null,
) {
    // Number of real items; every virtual page is folded into the range 0 until this value.
    val actualCount = data.size

    // 起始页设置为 Int.MAX_VALUE 的一半，实现左右无限滑动
    val initialIndex = Int.MAX_VALUE / 2
    // Passed as pageCount so the pager has no reachable end in practice; the data list itself is
    // never expanded.
    val virtualCount = Int.MAX_VALUE

    // 当前 pager 所在的页码（非数据索引）
    var pageIndex by remember { mutableStateOf(initialIndex) }

    // Remembered, so initialPage only matters on first composition; later recompositions keep the
    // current page.
    val pagerState = rememberPagerState(
        initialPage = initialIndex,
        pageCount = { virtualCount })
    val scope = rememberCoroutineScope()

    // 滚动到指定页码
    val pagerFun = remember { mutableStateOf<(page: Int) -> Unit>({}) }
    // Keyed on Unit, so it runs once per entry into composition; until it sets pagerFun, the
    // remembered no-op lambda absorbs any timer tick.
    LaunchedEffect(Unit) {
        pagerFun.value = { page ->
            scope.launch {
                pagerState.animateScrollToPage(page)
            }
        }

        // Only page values that differ from the previous one update pageIndex, which then drives
        // realIndex and the timer's next target.
        snapshotFlow { pagerState.currentPage }
            .distinctUntilChanged()
            .collectLatest { page ->
                pageIndex = page
            }
    }

    if (isLoopBanner) {
        DisposableEffect(Unit) {
            val timer = Timer()
            // The task first fires after loopDelay ms and then every loopPeriod ms on the Timer's
            // own thread; it launches into the composition's coroutine scope before touching the
            // pager.
            timer.schedule(object : TimerTask() {
                override fun run() {
                    scope.launch {
                        // Targets one past the recorded page, e.g. page 1073741823 becomes
                        // 1073741824.
                        pagerFun.value(pageIndex + 1)
                    }
                }
            }, loopDelay, loopPeriod)
            // Cancelling the Timer when leaving composition stops the ticks; because the effect
            // key is Unit, later changes to loopDelay or loopPeriod do not reschedule it.
            onDispose {
                timer.cancel()
            }
        }
    }

    val constraintSet = ConstraintSet {
        val imageRef = createRefFor("image")
        val contentRef = createRefFor("content")
        constrain(imageRef) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
        constrain(contentRef) {
            start.linkTo(imageRef.start)
            end.linkTo(imageRef.end)
            // The content box spans the pager's width and sits indicatorBottomMargin dp above its
            // bottom edge.
            bottom.linkTo(imageRef.bottom, margin = indicatorBottomMargin.dp)
        }
    }

    ConstraintLayout(
        constraintSet = constraintSet,
        modifier = Modifier,
    ) {
        // Each virtual page passes its raw page number to BannerPage together with initialIndex
        // and actualCount; a null click callback is replaced with an empty lambda.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .layoutId("image")
                .fillMaxWidth()
                .wrapContentHeight()
                .then(pagerModifier),
            userScrollEnabled = true,
        ) { page ->
            BannerPage(
                initialIndex = initialIndex,
                actualCount = actualCount,
                onImagePath = onImagePath,
                ratio = ratio,
                onBannerItemClick = onBannerItemClick ?: {},
                contentScale = contentScale,
            )(this, page)
        }
        // Overlay with no layoutId, filling the layout and styled only through shadeModifier; it
        // is drawn after the pager, so it sits above the images.
        Box(
            modifier = mdf
                .fillMaxSize()
                .then(shadeModifier)
        )

        // UI 显示使用的索引 (0 ~ size-1)
        val realIndex = floorMod(pageIndex - initialIndex, actualCount)
        // realIndex example: with initialIndex 1073741823 and 3 items, page 1073741823 gives 0,
        // page 1073741825 gives 2, and page 1073741822 gives floorMod(-1, 3) = 2.
        Box(
            modifier = Modifier
                .layoutId("content")
                .fillMaxWidth()
                .then(pagerIndicatorModifier),
            contentAlignment = Alignment.Center
        ) {
            desc?.invoke(
                this,
                realIndex,
            )
            // Either the built-in dot indicator or pageIndicatorView is shown, never both; desc is
            // drawn in the same centered box in either case.
            if (isShowPagerIndicator) {
                HorizontalPagerIndicator(
                    pageCount = actualCount,
                    currentPage = realIndex,
                    currentPageOffsetFraction = pagerState?.currentPageOffsetFraction ?: -0.5f,
                    activeColor = activeColor,
                    inactiveColor = inactiveColor,
                )
            } else {
                // The custom indicator receives the data index first and the item count second.
                pageIndicatorView(
                    realIndex,
                    actualCount,
                )
            }
        }
    }
}
