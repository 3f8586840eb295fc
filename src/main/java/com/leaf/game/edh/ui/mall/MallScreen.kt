package com.leaf.game.edh.ui.mall

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.*
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.coroutines.flow.collectLatest
import com.leaf.composelib.ComposeLibApp
import com.leaf.composelib.ext.*
import com.leaf.composelib.ui.DefaultFrame
import com.leaf.composelib.view.*
import com.leaf.game.edh.R
import com.leaf.game.edh.base.UIChooseItem
import com.leaf.game.edh.base.appViewModel
import com.leaf.game.edh.config.AppStyle
import com.leaf.game.edh.config.PhoneFrameInstance
import com.leaf.game.edh.config.xGradientBackground
import com.leaf.game.edh.data.good.GoodListBean
import com.leaf.game.edh.data.good.hasCheckItem
import com.leaf.game.edh.view.*

@Composable
fun MallScreen(
    mViewModel: MallVm = if (ComposeLibApp.context.get() == null) {
        // Without an app context the view model is built by reflection instead of viewModel(), so
        // MallVm needs a public no-argument constructor and this instance is not kept across
        // recompositions.
        MallVm::class.java.newInstance()
    } else {
        viewModel()
    }
) {
    // Same fallback as MallScreen's view model: CartVm needs a public no-argument constructor when
    // no app context is held.
    val cartVm:CartVm = if (ComposeLibApp.context.get() == null) {
        CartVm::class.java.newInstance()
    } else {
        viewModel()
    }
    // The state holder itself is remembered, so reading .value below subscribes this screen to the
    // view model's updates.
    val goodList = remember { mViewModel.goodList }
    val goodHasMore = remember { mViewModel.goodHasMore }
    val lazyState = rememberLazyGridState()
    val scope = rememberCoroutineScope()
    ScrollNoShadowWrapView {
        MPadding(edge = { it.navigationBarsPadding().imePadding() }) {
            VCol(isSplitList = true) {
                // Two columns of goods keyed by goodsId. The top view goes in as the first item
                // only when there are at least two categories.
                MRefLoadList(
                    mdf.fillMaxSize(),
                    list = goodList,
                    hasMore = goodHasMore.value,
                    state = lazyState,
                    column = 2,
                    hSpace = 5,
                    vSpace = 2,
                    paddingValues = PaddingValues(0.hsp, 5.hsp),
                    onRefresh = { mViewModel.getGoodList(true) },
                    onLoadMore = { mViewModel.getGoodList(false) },
                    preLoadIndex = 1,
                    loadMoreOnIdle = true,
                    itemContent = { item: GoodListBean, modifier ->
                        MallCardItemView(
                            data = item,
                            onClick = {
                                RouteNavigator.goProductDetail(it.goodsId)
                            },
                            onAddToCart = {
                                scope.simpleLaunch {
                                    // rememberCoroutineScope ties this add-to-cart call to the
                                    // screen, so it is cancelled if the screen leaves composition.
                                    cartVm.addProduct(it.goodsId, it.specId)
                                }
                            },
                        )
                    },
                    itemKey = { item: GoodListBean ->
                        item.goodsId
                    },
                    useItemSpanPlacement = { item: GoodListBean ->
                        if (mViewModel.categoryList.value.size > 0)
                            mViewModel.categoryList.value.firstOrNull()?.isSelected != true && item.checkItems().size == 0
                        else if (item.checkItems().size == 0)
                            true else null
                    },
                    firstItem = if (mViewModel.categoryList.value.size > 1
                    ) {
                        {
                            MallCardTopView(mViewModel) {
                                // A failed scroll is dropped, so a category switch that reloads
                                // goods never throws from here.
                                runCatching {
                                    lazyState.safeAnimateScrollToItem(
                                        0
                                    )
                                }
                            }
                        }
                    } else null,
                )
            }
        }
    }
}

@Composable
fun MallCardItemView(
    data: GoodListBean = GoodListBean(),
    isLast: Boolean = false,
    onAddToCart: (GoodListBean) -> Unit = {},
    onClick: (GoodListBean) -> Unit,
) {
    Column(
        mdf
            .composed { if (isLast) padding(bottom = AppStyle.bottomTabH) else this }
            .background(color = Color.White, RoundedCornerShape(16.hsp))
            .padding(horizontal = 6.hsp),
        horizontalAlignment = Alignment.Start,
    ) {
        2.vSpacer()
        // The image height is its width divided by 1.2711865, so a 150-wide image is about 118
        // tall.
        MyGlideImage(
            url = data.filePath,
            contentScale = ContentScale.Crop,
            radius = 11,
            isCircle = false,
            modifier = {
                mdf
                    .fillMaxWidth()
                    .aspectRatio(1.2711865f)
                    .xNoRippleClickable {
                        // The image, the title row and the selling point all open the detail page.
                        // In the price row only the cart icon reacts.
                        onClick(data)
                    }
            }
        )
        8.vSpacer()
        Row(
            mdf
                .fillMaxWidth()
                .xNoRippleClickable {
                    onClick(data)
                }
        ) {
            9.hSpacer()
            // The tag appears only when the goods have check items, and reads as the item count
            // followed by "项".
            if (data.hasCheckItem()) {
                MallCardTagView(data.item + "项")
                5.hSpacer()
            }
            MyBlackText(
                data.goodsName,
                lineNum = 1,
                weight = FontWeight.W600,
            )
        }
        8.vSpacer()
        // The fixed 35 height keeps cards the same height whether the selling point takes one line
        // or two, so grid rows line up.
        ZStack(
            modifier = mdf
                .fillMaxWidth()
                .height(35.vsp)
                .xNoRippleClickable {
                    onClick(data)
                }
        ) {
            MyBlackText(
                data.sellingPoint,
                fontSize = 11,
                lineNum = 2,
                modifier = mdf
                    .padding(horizontal = 9.hsp),
                contentAlpha = 0.4f
            )
        }
        8.vSpacer()
        Row(verticalAlignment = Alignment.CenterVertically) {
            9.hSpacer()
            MyCustomText(
                text = "¥${
                    data.goodsPrice
                }",
                color = R.color.primary.xComposeColorValue(),
                fontSize = 16,
                weight = FontWeight.W900,
            )
            3.hSpacer()
            // 优惠前价格（灰色删除线）
            MyCustomText(
                fontSize = 11,
                text = "¥${
                    data.goodsLinePrice
                }",
                color = "#FF434A50".xComposeColor.copy(alpha = 0.4f),
                textDecoration = TextDecoration.LineThrough,
            )
            // The weighted spacer pushes the cart icon to the row's end.
            Spacer(mdf.weight(1f))
            // 加购图标按钮
            MyResourceImage(
                id = R.mipmap.m_card_cart_add,
                modifier = {
                    mdf
                        .size(20.hsp)
                        .xNoRippleClickable {
                            onAddToCart(data)
                        }
                }
            )
            6.hSpacer()
        }
        12.vSpacer()
    }
}

@Composable
fun MallCardTagView(title: String = "32项") {
    Row(
        mdf
            .xGradientBackground(
                colors = listOf(
                    Color(0xFFFEC866),
                    Color(0xFFF07201),
                ),
                angle = 257f,
                cornerRadius = 4.hsp,
                isVertical = false,
            )
            .padding(vertical = 2.vsp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        3.hSpacer()
        // 专家图标
        MyResourceImage(
            id = R.mipmap.ic_m_card_pe,
            modifier = {
                Modifier
                    .size(10.hsp)
            }
        )
        2.hSpacer()
        // 项目标签
        MyCustomText(
            text = title,
            fontSize = 10,
            color = "#FFF27D0E".xComposeColor,
            weight = FontWeight.W600,
        )
        5.hSpacer()
    }
}

@Composable
fun MallCardTopView(
    mViewModel: MallVm,
    onGoodListRefresh: () -> Unit = {},
) {
    val cateList = remember { mViewModel.categoryList }
    val bannerList = remember { mViewModel.bannerList }
    // The constant key runs this once for the composable's lifetime. Null ids, and ids equal to
    // the current mallCategoryID, are ignored.
    LaunchedEffect("mallCategoryId") {
        appViewModel.mallCategoryId.collectLatest {
            if (it != null && it != mViewModel.mallCategoryID) {
                dismissProgress()
                // "-1" keeps the list in its order. Any other id keeps only the matching
                // categories, falling back to the whole list when none match. The original first
                // category is always put in front. For example, with [A, B, C] and B's id the
                // result is [A, B].
                val newList = if (it == "-1") {
                    mViewModel.categoryList.value
                } else {
                    (mViewModel.categoryList.value.filter { bean -> bean.id == it }
                        .takeIf { list -> list.size > 0 }
                        ?: mViewModel.categoryList.value).let { cList ->
                        if (cList.first() != mViewModel.categoryList.value.first())
                            listOf(mViewModel.categoryList.value.first()).toList() + cList else cList
                    }
                }
                // Only index 0 is forced selected and the other entries keep their flags. This
                // write is what the snapshotFlow below reacts to.
                mViewModel.categoryList.value =
                    newList.mapIndexed { index, bean ->
                        if (index == 0) {
                            bean.copy(isSelected = true)
                        } else {
                            bean
                        }
                    }
            }
        }
    }
    // snapshotFlow emits only when the list differs from its last value. Each emission with a
    // selection stores the first selected id, reloads goods and scrolls the grid back to the top.
    LaunchedEffect("goodList") {
        // 监听cateList变化并回调
        snapshotFlow { cateList.value }
            .collect { categories ->
                if (categories.any { it.isSelected }) {
                    // A null id is stored as "". This is the value the mallCategoryId collector
                    // compares against to skip repeats.
                    mViewModel.mallCategoryID = categories.first { it.isSelected == true }.id ?: ""
                    mViewModel.getGoodList()
                    onGoodListRefresh()
                }
            }
    }
    // Categories are requested once. Their arrival triggers the goods reload through the flow
    // above.
    LaunchedEffect("category") {
        mViewModel.getCategoryList_2()
    }
    Column(
        modifier = mdf
            .background(Color.White, RoundedCornerShape(bottomStart = 12.hsp, bottomEnd = 12.hsp))
            .graphicsLayer {
                alpha = 1f
            }
    ) {
        // 添加顶部Banner
        // 系统状态栏高度占位
        PhoneFrameInstance.statusPadding.vSpacer()
        26.vSpacer()
        // 使用轮播图Banner
        ZStack(
            modifier = mdf
                .fillMaxWidth()
                .padding(horizontal = 30.hsp)
                .aspectRatio(335f / 130f) // 图片宽高比
                .clip(AppStyle.roundR12) // 图片圆角
        ) {
            // The 335:130 area keeps its space even when there are no banners.
            if (bannerList.value.isNotEmpty()) {
                Banner(
                    bannerList.value,
                    {
                        RouteNavigator.goSlideArticleDetail(it.sourceId)
                    },
                    aspectPhoneRatio = 335f / 130f,
                    autoScroll = false,
                    indicator = { _, _ -> },
                    radius = 11,
                    placeholder = {},
                    onPageChange = {
                        bannerList.value.getOrNull(it)?.apply {
                            // A page is marked read only when it shows the red mark and read_time
                            // is null or 0.
                            if (isShowRed() && (read_time ?: 0) == 0) {
                                markCurrentRead()
                            }
                        }
                    }
                )
            }
        }
        // 添加Banner下方间距
        24.vSpacer()
        ZStack(mdf.fillMaxWidth(), alignBottomLine = true) {
            // More than four categories scroll horizontally, keyed by title. Four or fewer sit in
            // a fixed row.
            if (cateList.value.size > 4) {
                MyHorizontalList(
                    cateList.value,
                    25.0,
                    reverseLayout = false,
                    itemKey = { it.title },
                ) {
                    MallCardTabItemView(it, onModifier = { modifier -> modifier.padding(horizontal = 5.hsp) }) {
                        // Tapping the selected tab does nothing. Otherwise every entry equal to
                        // the tapped one is selected and the rest are cleared.
                        if (!it.isSelected) {
                            mViewModel.categoryList.value = mViewModel.categoryList.value.map { bean ->
                                bean.copy(
                                    isSelected = bean == it
                                )
                            }
                        }
                    }
                }
            } else {
                HStack(mdf.padding(horizontal = 20.hsp)) {
                    cateList.value.forEach {
                        MallCardTabItemView(it) {
                            if (!it.isSelected) {
                                mViewModel.categoryList.value = cateList.value.map { bean ->
                                    bean.copy(
                                        isSelected = bean == it
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun MallCardTabItemView(
    data: UIChooseItem = UIChooseItem(
        "呼吸健康",
        R.mipmap.m_ct_hxjk
    ),
    onModifier: (Modifier) -> Modifier = { it },
    onClick: () -> Unit = {},
) {
    Column(
        modifier = onModifier(mdf)
            .xNoRippleClickable {
                onClick()
            },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        MyGlideImage(
            url = data.url,
            contentScale = ContentScale.Crop,
            radius = 12,
            modifier = {
                mdf.size(24.hsp)
                    .clip(RoundedCornerShape(8.hsp))
            }
        )
        11.vSpacer()
        MyBlackText(
            text = data.title,
            lineHeight = 4,
            fontSize = 12,
            contentAlpha = 0.8f
        )
        14.vSpacer()
        // The 30×4 bar always takes up space and is only painted when selected, so tab heights do
        // not shift on selection.
        Box(
            modifier = mdf
                .width(30.hsp)
                .height(4.vsp)
                .clip(RoundedCornerShape(topStart = 11.hsp, topEnd = 11.hsp))
                .composed {
                    if (data.isSelected) {
                        xGradientBackground(
                            colors = listOf(
                                Color(0xFFFEC866),
                                Color(0xFFF07201),
                            ),
                            angle = 257f,
                            cornerRadius = 0.hsp,
                        )
                    } else {
                        this
                    }
                }
        )
    }
}

@Preview
@Composable
fun MallScreenPreview() {
    DefaultFrame(backgroundColor = Color.Blue) {
        MallScreen()
    }
}

@Preview
@Composable
fun MallCardItemViewPreview() {
    DefaultFrame(backgroundColor = Color.Blue) {
        MallCardItemView {
            ""
        }
    }
}
