/*
 * Builds the home tab: a scrolling list, inset below the status bar, that shows the home view
 * model's banner, category and article lists and loads more articles when scrolled to its end.
 * HomeScreen gathers the state and passes it to a remembered list-content block. The homeItem
 * functions draw single parts of the list: the category grid, the quick-entry row, an article row
 * and the footer. The quick-entry row writes its measured size into a Rect state that HomeScreen
 * creates and also passes to the list content. Without an app context, the view models are built
 * by reflection so previews can render.
 */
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
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.layout.onSizeChanged
import com.leaf.composelib.ext.hSpacer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.leaf.composelib.ext.xNoRippleClickable
import com.leaf.composelib.view.DefaultLoadingIndicator
import com.leaf.composelib.view.DefaultNoMoreIndicator
import com.leaf.composelib.view.MyStillGridFor
import com.leaf.game.edh.config.xnRouteGo
import com.leaf.game.edh.config.xn_graph
import com.leaf.game.edh.data.other.ArticleBean
import com.leaf.game.edh.data.other.CategoryBean
import com.leaf.game.edh.data.other.xToChooserBean
import com.leaf.game.edh.ui.mall.ArticleDetailInvoke

@Composable
fun HomeScreen(
    vm: HomeVm? = null,
    onGoCategory: (Long) -> Unit = {},
) {

    // Without an app context (e.g. in previews) view models are created directly
    val vm = vm ?: if (ComposeLibApp.context.get() == null) {
        // Class.newInstance needs an accessible no-argument constructor and throws without one.
        HomeVm::class.java.newInstance()
    } else {
        viewModel<HomeVm>()
    }
    // Unlike vm, this view model cannot be passed in; it always comes from one of these two
    // branches.
    val mineVm = if (ComposeLibApp.context.get() == null) {
        UserInfoVm::class.java.newInstance()
    } else {
        viewModel<UserInfoVm>()
    }
    // collectAsState recomposes on each new nickname, which also changes a key of the remembered
    // list content below.
    val nickName = appViewModel.nickName.collectAsState().value

    // remember has no key here, so these hold the first vm's lists even if a different vm is
    // passed in later.
    val bannerList = remember { vm.bannerList }
    val categoryList = remember { vm.categoryList }
    val articleList = remember { vm.articleList }
    val articleHasMore = remember { vm.articleHasMore }
    // Passed on as the state object rather than its value, so readers see the current ratio and
    // the remember key stays the same.
    val bannerRatio = remember { mutableFloatStateOf(2.147436f) }
    // Stays Rect.Zero until the tutorial entry in homeItem3 reports its size through
    // onSizeChanged.
    val rect = remember { mutableStateOf(Rect.Zero) }

    // Runs once per entry into composition and sees the nickname from that first composition, so a
    // name that arrives later does not trigger a second fetch.
    LaunchedEffect(Unit) {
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

        // Most keys are stable state holders whose contents change without changing identity, so
        // the content block is rebuilt mainly when nickName or onGoCategory changes.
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
                HomeLazyColumnContent(
                    articleList, nickName, bannerRatio, bannerList, rect, categoryList, onGoCategory, 0,
                    articleHasMore
                )
            }
        )

        // Loads the next article page when the list is scrolled to its end
        lazyState.loadMoreHandle(articleList, articleHasMore.value, remember(vm) { LoadMoreArticles(vm) })
    }
}

/**
 * Category grid of the home list; a tap reports the category id.
 */
@Composable
internal fun homeItem4(categoryList: SnapshotStateList<CategoryBean>, onGoCategory: (Long) -> Unit, dirty: Int) {
    // Lays out four columns with 20 horizontal padding; a category with a null id reports 0L to
    // onGoCategory.
    MyStillGridFor(categoryList, 4, hPadding = 20) { bean, _ ->
        HomeTab2ItemView(bean.xToChooserBean(), onModifier = {
            it.fillMaxWidth().xNoRippleClickable { onGoCategory(bean.categoryId ?: 0L) }
        })
    }
}

/**
 * Row of the two quick entries: my detections and the tutorial. The tutorial entry's measured
 * size goes to rect, which sizes the service-order box above it.
 */
@Composable
internal fun homeItem3(rect: MutableState<Rect>) {
    Row(mdf.padding(horizontal = 20.hsp).padding(top = 18.vsp)) {
        // Both modifier factories receive this RowScope.
        HomeTab1ItemView(onModifier = HomeTab1ItemModifier(this))
        10.hSpacer()
        // onSizeChanged is added after the factory's modifiers, so rect receives the size measured
        // with them applied.
        val tutorModifier = HomeTab2ItemModifier(this)
        HomeTab1ItemView(title = "如何使用", onModifier = {
            tutorModifier(it).onSizeChanged(RectSizeCallback(rect))
        })
    }
}

/**
 * One article row of the home list; a tap opens the article.
 */
@Composable
internal fun homeItem5(bean: ArticleBean, isLast: Boolean, articleHasMore: MutableState<Boolean>) {
    // isLast is passed through to HomeItemView unchanged.
    HomeItemView(bean, isLast) {
        // A null article id becomes a null argument to ArticleDetailInvoke.
        xnRouteGo(xn_graph.dest.articleDetail, ArticleDetailInvoke(bean.id?.toLong()))
    }
}

/**
 * Footer of the article list: a spinner while more pages may come, else the no-more text.
 */
@Composable
internal fun homeItem6(articleHasMore: MutableState<Boolean>) {
    Box(mdf.fillMaxWidth(), contentAlignment = Alignment.Center) {
        // Reading articleHasMore.value inside this box limits recomposition to the footer when the
        // flag flips.
        if (articleHasMore.value) DefaultLoadingIndicator() else DefaultNoMoreIndicator()
    }
}

@Composable
fun HomeTab1ItemView(
    icon: Int = 0,
    title: String = "查询\n样本状态",
    onModifier: (Modifier) -> Modifier = { it },
) {
    // onModifier receives the white rounded background and the fixed aspect ratio and must return
    // a chain that includes them; the caller sets the width, and the height follows from the
    // ratio.
    Box(
        onModifier(
            mdf
                .background(Color.White, RoundedCornerShape(16.hsp))
                .aspectRatio(0.88235295f)
        ),
        contentAlignment = Alignment.TopStart
    ) {
        // Centred vertically in the box and inset 18 from the start edge, so the icon and title
        // sit left-aligned.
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
            ) {
                size(49.hsp)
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
    // This local value shadows the imported mdf for the rest of the function; the caller's
    // modifiers are applied after the vertical padding.
    val mdf = onModifier(
        mdf.padding(vertical = 15.vsp)
    )
    Column(
        modifier = mdf,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A 48 square image, cropped to fill, with rounded corners and a background colour behind
        // it.
        MyGlideImage(
            url = item.url,
            contentScale = ContentScale.Crop,
            radius = 12,
            bgColor = AppStyle.colorImage,
        ) {
            size(48.hsp)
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

    // The banner is drawn inside a full-width box with 20 horizontal padding.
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
    // No vm is passed, so HomeScreen resolves its own view models; when there is no app context,
    // it uses the reflection branch.
    DefaultFrame {
        HomeScreen()
    }
}
