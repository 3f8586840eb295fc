/*
 * Builds the mall page from a goods grid, a header with a banner and category tabs, and the
 * product cards. MallScreen picks its view models, remembers the goods-list holders and a grid
 * state, then passes them to MallScreenBoxContent. MallCardTopView drives reloads: an id chosen
 * elsewhere selects a category, and any category list with a selected entry resets paging to 1,
 * refetches goods and calls onGoodListRefresh. MallCardItemView draws one product card, and
 * MallCardTagView and MallCardTabItemView draw the item-count badge and one category tab.
 */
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
import com.leaf.game.edh.data.home.jumpHtml
import com.leaf.game.edh.view.*

@Composable
fun MallScreen(
    mViewModel: MallVm = if (ComposeLibApp.context.get() == null) {
        // When ComposeLibApp.context holds no reference, the view model is built through its
        // no-argument constructor instead of viewModel(), so the screen can still compose without
        // an app context.
        MallVm::class.java.newInstance()
    } else {
        viewModel()
    }
) {
    // CartVm is resolved the same way inside the body rather than taken as a parameter, so callers
    // cannot pass their own instance.
    val cartVm:CartVm = if (ComposeLibApp.context.get() == null) {
        CartVm::class.java.newInstance()
    } else {
        viewModel()
    }
    // remember without keys keeps the holders taken from the first mViewModel; if a different view
    // model were passed later, these would still point at the first one's holders.
    val goodList = remember { mViewModel.goodList }
    val goodHasMore = remember { mViewModel.goodHasMore }
    val lazyState = rememberLazyGridState()
    val scope = rememberCoroutineScope()
    Box(mdf.MallScreenBackgroundModifier()) {
        MallScreenBoxContent(mViewModel, goodList, lazyState, scope, goodHasMore, cartVm)
    }
}

@Composable
fun MallCardItemView(
    data: GoodListBean = GoodListBean(),
    isLast: Boolean = false,
    onAddToCart: (GoodListBean) -> Unit = {},
    onClick: (GoodListBean) -> Unit,
) {
    // Only the last card gets bottom padding of AppStyle.bottomTabH; every other card keeps the
    // modifier unchanged.
    Column(
        mdf
            .composed { if (isLast) padding(bottom = AppStyle.bottomTabH) else this }
            .background(color = Color.White, RoundedCornerShape(16.hsp))
            .padding(horizontal = 6.hsp),
        horizontalAlignment = Alignment.Start,
    ) {
        2.vSpacer()
        // The image width-to-height ratio is 1.2711865, so a card image 150 wide is drawn about
        // 118 tall and cropped to fill. The image, the name row and the selling-point box all call
        // onClick.
        MyGlideImage(
            url = data.filePath,
            contentScale = ContentScale.Crop,
            radius = 11,
            modifier = {
                mdf
                    .fillMaxWidth()
                    .aspectRatio(1.2711865f)
                    .xNoRippleClickable {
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
            // The badge shows only when hasCheckItem holds; for example an item value of 32 reads
            // "32项" before the name.
            if (data.hasCheckItem()) {
                MallCardTagView("${data.item}项")
                5.hSpacer()
            }
            MyBlackText(
                data.goodsName,
                maxLines = 1,
                weight = FontWeight.W600,
            )
        }
        8.vSpacer()
        // The fixed 35.vsp height holds up to two lines of selling point, so cards keep the same
        // height whether the text takes one line or two.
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
                maxLines = 2,
                modifier = mdf
                    .padding(horizontal = 9.hsp),
                alpha = 0.4f
            )
        }
        8.vSpacer()
        Row(verticalAlignment = Alignment.CenterVertically) {
            9.hSpacer()
            // Both prices are plain string interpolation with a "¥" prefix, so they show whatever
            // text the price fields produce, with no rounding or formatting.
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
            // The weighted spacer takes the leftover width, pushing the cart icon to the right
            // edge whatever the price widths.
            Spacer(mdf.weight(1f))
            // 加购图标按钮
            MyResourceImage(
                id = R.mipmap.m_card_cart_add,
                modifier = {
                    mdf
                        .size(20.hsp)
                        .xNoRippleClickable {
                            // Only the icon carries this clickable, so adding to the cart never
                            // triggers onClick.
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
    // The badge background is a horizontal gradient at 257 degrees from a light to a dark orange
    // with 4.hsp corners; the text colour is set separately below.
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
    // Both holders are captured once, like the goods holders in MallScreen.
    val cateList = remember { mViewModel.categoryList }
    val bannerList = remember { mViewModel.bannerList }
    // The constant key runs this once for the composable's lifetime. An id chosen elsewhere (a
    // home category) selects that category here; ids below 1 mean none was chosen yet.
    LaunchedEffect("mallCategoryId") {
        appViewModel.mallCategoryId.collectLatest {
            // collectLatest drops a still-running handler when a newer id arrives, so only the
            // latest chosen category is applied.
            if (it > 0) mViewModel.selectCategory(it)
        }
    }
    // snapshotFlow emits only when the list differs from its last value. Each emission with a
    // selection reloads goods from the first page and scrolls the grid back to the top.
    LaunchedEffect("goodList") {
        // 监听cateList变化并回调
        snapshotFlow { cateList.value }
            .collect { categories ->
                if (categories.any { it.isSelected }) {
                    // The page is reset before the fetch starts, so the new category's goods load
                    // from the first page rather than continuing the previous category's paging.
                    mViewModel.goodPage.value = 1
                    mViewModel.getGoodList()
                    onGoodListRefresh()
                }
            }
    }
    // The constant key fetches categories once per lifetime; if the loaded list contains a
    // selected entry, the snapshotFlow above then triggers the goods reload.
    LaunchedEffect("category") {
        mViewModel.getCategoryList()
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
            // Until banners load, the clipped box still holds its 335:130 space, so the tabs don't
            // jump. On a 375-wide screen, 315 is left after padding and the box is about 122 tall.
            if (bannerList.value.isNotEmpty()) {
                // With looping off, getOrNull ignores any index past the end of the list instead
                // of throwing.
                Banner(
                    bannerList.value,
                    { bannerList.value[it].imagePath.sText },
                    ratio = 335f / 130f,
                    isLoopBanner = false,
                    pageIndicatorView = ComposableSingletons.lambda_2,
                    desc = ComposableSingletons.lambda_3,
                    onBannerItemClick = { bannerList.value.getOrNull(it)?.jumpHtml() }
                )
            }
        }
        // 添加Banner下方间距
        24.vSpacer()
        ZStack(mdf.fillMaxWidth()) {
            // Five or more categories scroll horizontally with 25.0 spacing; four or fewer sit in
            // a fixed row built by MallCardTopViewTabs.
            if (cateList.value.size > 4) {
                MyHorizontalList(
                    cateList.value,
                    25.0,
                ) { it, _ ->
                    MallCardTabItemView(it, onModifier = { modifier -> modifier.padding(horizontal = 5.hsp) }) {
                        // Tapping the selected tab does nothing. Otherwise the tapped one is
                        // selected and the rest are cleared.
                        if (!it.isSelected) mViewModel.selectCategory(it.id?.toLongOrNull())
                    }
                }
            } else {
                HStack(mdf.padding(horizontal = 20.hsp)) {
                    MallCardTopViewTabs(cateList, mViewModel)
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
    // onModifier lets the caller wrap the base modifier before the click handler is added; the
    // scrolling list uses it for 5.hsp side padding.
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
            fontSize = 12,
            alpha = 0.8f
        )
        14.vSpacer()
        // The 30 by 4 underline is always laid out and only the selected tab paints the gradient,
        // so selected and unselected tabs keep the same height.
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
        // The trailing lambda is onClick; its "" result is discarded because the parameter returns
        // Unit.
        MallCardItemView {
            ""
        }
    }
}
