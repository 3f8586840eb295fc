package com.leaf.game.edh.ui.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel

import com.leaf.composelib.ComposeLibApp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.vsp
import com.leaf.composelib.ext.vSpacer
import com.leaf.composelib.ext.xComposeColor
import com.leaf.composelib.ext.xTextEmpty
import com.leaf.composelib.ui.DefaultFrame
import com.leaf.composelib.view.MyBlackText
import com.leaf.composelib.view.MyCustomText
import com.leaf.composelib.view.MyGlideImage
import com.leaf.composelib.view.MyResourceImage
import com.leaf.game.edh.base.UIChooseItem
import com.leaf.game.edh.base.appViewModel
import com.leaf.game.edh.config.AppStyle
import com.leaf.game.edh.config.PhoneFrameInstance
import com.leaf.game.edh.other.loadMoreHandle
import com.leaf.game.edh.ui.mine.UserInfoVm
import com.leaf.game.edh.view.ZStack

@Composable
fun HomeScreen(
    vm: HomeVm? = null,
    onGoCategory: (Long) -> Unit = {},
) {

    // Without an app context (e.g. in previews) view models are created directly
    val vm = vm ?: if (ComposeLibApp.context.get() == null) {
        HomeVm::class.java.newInstance()
    } else {
        viewModel<HomeVm>()
    }
    // This uses the same context check as the home view model. Class.newInstance needs a public
    // no-argument constructor on UserInfoVm.
    val mineVm = if (ComposeLibApp.context.get() == null) {
        UserInfoVm::class.java.newInstance()
    } else {
        viewModel<UserInfoVm>()
    }
    val nickName = appViewModel.nickName.collectAsState().value

    // The holder objects are remembered, not their current values, so the keys of the remembered
    // content stay the same while the data inside them can still change.
    val bannerList = remember { vm.bannerList }
    val categoryList = remember { vm.categoryList }
    val articleList = remember { vm.articleList }
    val articleHasMore = remember { vm.articleHasMore }
    // This ratio sets the banner's width divided by its height. For example, a width of 334 gives
    // a height of about 155.5.
    val bannerRatio = remember { mutableFloatStateOf(2.147436f) }
    val rect = remember { mutableStateOf(Rect.Zero) }

    LaunchedEffect(Unit) {
        // This runs once, on first composition, with the nickname read at that moment. User info
        // is fetched only for a logged-in user whose nickname is still empty.
        if (appViewModel.isLoggedIn() && nickName.xTextEmpty) {
            mineVm.readUserInfo()
        }
    }

    val lazyState = rememberLazyListState()

    ZStack(
        mdf
            .background(AppStyle.baseWindow)
            .fillMaxSize()
            .padding(top = PhoneFrameInstance.statusPadding.vsp),
    ) {

        // The content lambda is remembered against the listed keys and rebuilt only when one of
        // them changes. Any new value read inside it has to be added to the keys, or the list
        // keeps showing the old one.
        LazyColumn(
            state = lazyState,
            content = remember(
                nickName,
                bannerRatio,
                bannerList,
                rect,
                categoryList,
                onGoCategory,
                articleList,
                articleHasMore,
            ) {
                {

                    item {

                        // The placeholder and the product images both use this width, so swapping
                        // one for the other keeps the same horizontal size.
                        val wPageSku = 334.hsp

                        HomeCardTopView(
                            nickName = nickName,
                            bannerRatio = bannerRatio.floatValue,
                            bannerContent = {
                                ZHorPager(
                                    list = bannerList,
                                    mdf = mdf
                                        .fillMaxWidth()
                                        .aspectRatio(bannerRatio.floatValue),
                                    loop = true,
                                    autoPlay = true,
                                    indicator = ZIndicator(
                                        mdf = mdf.padding(end = 0.hsp, bottom = 9.hsp),
                                        selectedShape = leafRectange
                                            .corner(100.hsp, 100.hsp),
                                        color = Color.Black.copy(
                                            alpha = 0.5f
                                        ),
                                        selectedColor = Color(
                                            0xd9FF9E2F
                                        ),
                                        width = 30.hsp,
                                    ),
                                ) {
                                    MyGlideImage(
                                        item = it.url,
                                        mdf = mdf.fillMaxSize(),
                                        constraints = WConstraints(),
                                    )
                                }
                            },
                        )

                        12.vSpacer()
                        ZHorGrid3(
                            mdf
                                .padding(horizontal = 20.hsp)
                                .fillMaxWidth(),
                            hSpacing = 12.hsp,
                            vSpacing = 12.vsp,
                            list = categoryList,
                            idsGetter = { "${it.id}" },
                            itemContent = {
                                HomeTab2ItemView(
                                    item = it,
                                    onModifier = { m ->
                                        m.ripple(corner = 16.hsp) {
                                            // Each grid cell reports only its own category id. The
                                            // grid keys cells by that id as text.
                                            onGoCategory.invoke(
                                                it.id
                                            )
                                        }
                                    }
                                )
                            }
                        )
                        26.vSpacer()

                        MyCustomText(
                            "热卖推荐",
                            15,
                            AppStyle.textColorBlack,
                            mdf = mdf
                                .fillMaxWidth()
                                .padding(start = 20.hsp),
                            fontWeight = FontWeight.Medium,
                            align = TextAlign.Start
                        )

                        // While more articles can still load, the preload placeholder takes the
                        // place of the product images. The list is drawn only once articleHasMore
                        // is false.
                        if (articleHasMore.value) {
                            SheetPreLoad(wPageSku)
                        } else {
                            PrdsImages(
                                articleList,
                                wPageSku,
                            )
                        }

                        // The footer follows the same flag that chooses between the placeholder
                        // and the list.
                        xLazyFooter(articleHasMore.value)

                    }
                }
            }
        )

        // Loads the next article page when the list is scrolled to its end
        lazyState.loadMoreHandle(articleList, articleHasMore.value) {
            vm.readArticle()
        }
    }
}

@Composable
fun HomeTab1ItemView(
    icon: Int = 0,
    title: String = "查询\n样本状态",
    onModifier: (Modifier) -> Modifier = { it },
) {
    Box(
        onModifier(
            mdf
                .background(Color.White, RoundedCornerShape(16.hsp))
                .aspectRatio(0.88235295f)
        ),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = mdf
                .graphicsLayer {
                    scaleY = 1f
                    scaleX = 1f
                }
                .padding(start = 18.hsp)
                .align(Alignment.CenterStart),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            MyResourceImage(
                resId = icon,
            ) { m, _, _ ->
                m.size(49.hsp)
            }
            12.vSpacer()
            MyBlackText(
                text = title,
                textSize = 13
            )
        }

    }

}

@Composable
fun HomeTab2ItemView(
    item: UIChooseItem = UIChooseItem(title = "生殖健康"),
    onModifier: (Modifier) -> Modifier = { it },
) {
    // This local mdf shadows the shared base modifier. The caller's additions are applied on top
    // of the vertical padding, in the order given by onModifier.
    val mdf = onModifier(
        mdf.padding(vertical = 15.vsp)
    )
    Column(
        modifier = mdf,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        MyGlideImage(
            item = item.url,
            contentScale = ContentScale.Crop,
            short = 12,
            backgroundColor = AppStyle.colorImage,
        ) { m, _, _ ->
            m.size(48.hsp)
        }
        11.vSpacer()
        MyCustomText(
            item.title,
            12,
            color = "#FF434A50".xComposeColor,
        )
    }
}

@Composable
fun HomeCardTopView(
    nickName: String? = null,
    bannerRatio: Float = 1f,
    bannerContent: @Composable () -> Unit = {},
    onService: () -> Unit = {},
    onScan: () -> Unit = {},
) {

    Box(
        mdf
            .fillMaxWidth()
            .padding(horizontal = 20.hsp),
        contentAlignment = Alignment.TopStart,
    ) {

        bannerContent()

        val tvWelcome = remember {
            mdf
                .padding(start = 23.hsp)
        }

    }
}

@Preview
@Composable
fun HomeScreenPreview() {
    // No view model is passed here, so HomeScreen falls back to its own construction when there is
    // no app context.
    DefaultFrame {
        HomeScreen()
    }
}
