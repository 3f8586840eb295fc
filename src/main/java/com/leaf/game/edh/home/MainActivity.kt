/*
 * Builds the app's main screen and its bottom tab bar. MainActivity applies status-bar setup,
 * recolours the navigation bar whenever appViewModel.naviBarColor emits, hosts the navigation
 * graph, and turns back presses on exit routes into a press-twice-to-leave gesture. HomeBodyView
 * places the page content in a Scaffold with HomeTabView as its bottom bar. HomePagerView keeps
 * four pages composed and loads a page's data when it becomes current. appViewModel.tabIndex is
 * the shared selection: TabLayout draws the highlight from it, and the pager scrolls to follow it.
 */
package com.leaf.game.edh.home

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.addCallback
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.rememberNavController
import com.gyf.immersionbar.ImmersionBar
import com.leaf.composelib.ComposeLibApp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vsp
import com.leaf.composelib.ext.xClickable
import com.leaf.composelib.ext.xComposeColor
import com.leaf.composelib.ui.DefaultFrame
import com.leaf.composelib.view.MyCustomText
import com.leaf.composelib.view.MyResourceImage
import com.leaf.game.edh.R
import com.leaf.game.edh.base.UIChooseItem
import com.leaf.game.edh.base.appViewModel
import com.leaf.game.edh.base.baseStatusInit
import com.leaf.game.edh.config.AppStyle
import com.leaf.game.edh.config.naviGraphInit
import com.leaf.game.edh.ext.homeTabShadow
import com.leaf.game.edh.ext.xToast
import com.leaf.game.edh.lib.playerfull.isPortrait
import com.leaf.game.edh.other.XLaunchInit
import com.leaf.game.edh.ui.home.HomeVm
import com.leaf.game.edh.ui.mall.MallVm
import com.leaf.game.edh.ui.mine.UserInfoVm
import com.leaf.game.edh.view.ScrollNoShadowWrapView
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import me.jessyan.autosize.internal.CustomAdapt

/**
 * Implements AutoSize's CustomAdapt, so this activity picks its own scaling axis and design size
 * through the two overrides at the bottom.
 */
class MainActivity : ComponentActivity(), CustomAdapt {

    /**
     * Activity-scoped MainVm, handed to naviGraphInit so the composed screens share this instance.
     */
    private val mViewModel: MainVm by viewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Status-bar setup and the navigation-bar colour collector both start before any content
        // is set.
        baseStatusInit()
        initListener()

        setContent {
            val context = LocalContext.current
            val navController = rememberNavController()
            // May be null, in which case no back callback is registered.
            val backPress = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher

            Box(
                modifier = mdf
                    .fillMaxSize()
                    .background(AppStyle.baseWindow),
                contentAlignment = Alignment.TopStart
            ) {
                naviGraphInit(mViewModel, navController)
                // Once per activity: called on every recomposition it stacked a new sheet each time.
                LaunchedEffect(Unit) { appViewModel.checkPrivacy(context) { } }
            }

            // Back on an exit route: first press warns, a second within 2s sends the task to the background
            backPress?.addCallback {
                // Intercepts back only when there is no destination yet or the current route is
                // listed in appViewModel.appExitList.
                if (navController.currentDestination == null || navController.currentDestination?.route in appViewModel.appExitList) {
                    // Example: a press at t stores t; a press at t+1500 ms is within 2000 ms and
                    // backgrounds the task, while a press at t+2500 ms shows the toast again and
                    // restarts the window.
                    if (System.currentTimeMillis() - appViewModel.appExitTime.value > 2000) {
                        xToast("再按一次退出程序")
                        appViewModel.appExitTime.value = System.currentTimeMillis()
                    } else {
                        // Sends the whole task to the background rather than finishing the
                        // activity.
                        moveTaskToBack(true)
                    }
                }
            }
        }
    }

    /**
     * Collects naviBarColor only while the activity is at least STARTED; repeatOnLifecycle cancels
     * collection when it stops and restarts it on the next start.
     */
    private fun initListener() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                appViewModel.naviBarColor.collectLatest {
                    // The bar update runs in its own lifecycleScope coroutine, so collectLatest
                    // cancelling on a newer colour does not cancel an update already launched.
                    lifecycleScope.launch {
                        ImmersionBar.with(this@MainActivity, false).apply {
                            navigationBarColorInt(it)
                            init()
                        }
                    }
                }
            }
        }
    }

    /**
     * Scales by width in landscape and by height in portrait.
     */
    override fun isBaseOnWidth() = !isPortrait()

    /**
     * Design size of 812 dp along whichever axis isBaseOnWidth selects.
     */
    override fun getSizeInDp() = 812f
}

//主 视图
@Composable
fun HomeBodyView(vm: MainVm?) {
    // A null vm, as passed by the preview, falls back to a MainVm from the current ViewModel
    // store.
    val mViewModel = vm ?: viewModel<MainVm>()
    Scaffold(
        bottomBar = {
            HomeTabView(mViewModel)
        },
        containerColor = AppStyle.baseWindow
    ) { innerPaddings ->
        val paddingTop = innerPaddings.calculateTopPadding()
        // Visibility is fixed at true, so only the fade-in on first composition ever plays.
        AnimatedVisibility(
            true,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            with(HomeBodyPagerContent(mViewModel)) { Content() }
        }
        // Keyed on Unit, so the home route is sent once per entry into composition, not on
        // recomposition.
        LaunchedEffect(Unit) {
            HomeBodyHomeRoute().send()
        }
    }
}

//pager
@Composable
fun HomePagerView(
    mViewModel: MainVm,
) {

    // Page count must stay in step with the four keys of dataLoadStateMap and the pages of
    // PagerPageContent.
    val pagerState = rememberPagerState { 4 }//page state
    // Flags are changed in place on the map, so updating them does not by itself trigger
    // recomposition.
    val dataLoadStateMap by rememberSaveable {
        //page load state
        mutableStateOf(mutableMapOf(0 to false, 1 to false, 2 to false, 3 to false))
    }
    val reportRefreshFun = remember {
        //需要刷新的页面 执行刷新页面数据的函数
        mutableStateOf<() -> Unit>({})
    }

    //各个 vm
    val homeVm = if (ComposeLibApp.context.get() == null) HomeVm::class.java.newInstance() else viewModel<HomeVm>()
    // In a preview there is no app context, so the view models are created by reflection outside
    // any ViewModel store; the same applies to mallVm and userInfoVm.
    val mallVm = if (ComposeLibApp.context.get() == null) MallVm::class.java.newInstance() else viewModel<MallVm>()
    val userInfoVm = if (ComposeLibApp.context.get() == null) UserInfoVm::class.java.newInstance() else  viewModel<UserInfoVm>()

    // Every avatar emission clears all four flags. The current page reloads only after the page
    // changes, because the load effect is keyed on currentPage.
    LaunchedEffect(key1 = "avatarChange") {
        appViewModel.avatar.collectLatest {
            dataLoadStateMap.keys.forEach { i ->
                dataLoadStateMap[i] = false
            }
        }
    }

    /**pager effects**/
    LaunchedEffect(key1 = pagerState.currentPage) {
        val idx = pagerState.currentPage
        // A missing key reads as null rather than false, so only the keys 0 to 3 can ever trigger
        // a load.
        if(dataLoadStateMap[idx] == false){
            when(idx){
                0 -> homeVm.initData()
                // After icons refresh, runs whatever refresh function ReportScreen stored in
                // reportRefreshFun; until then it is a no-op.
                1 -> appViewModel.refreshIcons { reportRefreshFun.value() }
                2 -> mallVm.getBannerList()
                // When logged out, page 3 loads nothing.
                3 -> if(appViewModel.isLoggedIn()) userInfoVm.readUserInfo()
            }
            // Only page 3 with a logged-in user is marked loaded. Pages 0 to 2 stay false and
            // reload on every visit; for example, opening the mall page twice calls getBannerList
            // twice.
            dataLoadStateMap[idx] = (idx==3 && appViewModel.isLoggedIn())
        }
    }

    /**页面 tab效果切换**/
    // View Page Page Component
    ScrollNoShadowWrapView {
        // A viewport count of 3 keeps all four pages composed. Swiping is off, so pages change only
        // through tabIndex.
        HorizontalPager(
            state = pagerState,
            beyondViewportPageCount = 3,
            userScrollEnabled = false //是否滑动
        ) { index ->
            with(PagerPageContent(homeVm, reportRefreshFun, mallVm, userInfoVm)) { Content(index) }
        }
    }

    /**页面 tab效果切换**/
    LaunchedEffect(Unit) {
        // Ignores the page already shown and any index of 4 or more, so an out-of-range tab index
        // leaves the pager where it is.
        appViewModel.tabIndex.collectLatest {i->
            if(i!=pagerState.currentPage && i<pagerState.pageCount){
                pagerState.animateScrollToPage(i)
            }
        }
    }

}

//主 tab 布局
@Composable
fun HomeTabView(vm: MainVm? = null) {
    // Same fallback as HomeBodyView when no view model is passed.
    val mViewModel = vm?: viewModel<MainVm>()
    /**tab状态 相关**/
    val tabList by remember { mViewModel.tabList }
    /**tab 布局**/
    TabLayout(
        tabList,
        appViewModel.tabIndex.collectAsState().value,
        onTabClick = HomeTabSelect
    )


    //tab 切换监听
    XLaunchInit(false) {
        appViewModel.tabIndex.collectLatest {
            // Runs for each tabIndex emission, including the first value the flow delivers.
            HomeTabListUpdater(mViewModel, mViewModel.tabList).update(it)
        }
    }

}

//自定义 tab
@Composable
fun TabLayout(
    tabList: List<UIChooseItem> = emptyList(),
    tabIdx: Int = 0,
    onTabClick: (Int)->Unit = {},
){
    /**tab 布局**/
    Box(
        modifier = mdf
            .height(83.vsp)
            .homeTabShadow()
            .graphicsLayer {
                // Clips the tab bar's content to the shape set on the next line.
                clip = true
                // Float radii are in pixels, not dp, so the corner size varies with screen
                // density.
                shape = RoundedCornerShape(topStart = 15f,topEnd = 15f)
                // Any scaling of this layer pivots on its top-left corner.
                transformOrigin = TransformOrigin(0f, 0f)
            },
        contentAlignment = Alignment.TopStart,
    ){
        Row (
            mdf.height(83.vsp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ){
            // The list position is the index passed to onTabClick, so tab order must match the
            // pager's page order.
            tabList.forEachIndexed { index, item ->
                TabItem(
                    item = item,
                    onModifier = {
                        it.fillMaxHeight().xClickable{ onTabClick(index) }
                    }
                )
            }
        }
    }
}

//自定义 tab item
@Composable
fun RowScope.TabItem(
    item: UIChooseItem = UIChooseItem(title = "Home", icon=R.mipmap.ic_app_icon, iconH=R.mipmap.ic_app_icon),
    onModifier: (Modifier) -> Modifier = {
        mdf.weight(1f)
    },
) {
    // View Component
    var colorText = "#FF21304F".xComposeColor
    // A selected tab shows iconH with opaque text; an unselected tab shows icon with the text at
    // 30% alpha.
    val colorIcon = if(item.isSelected) item.iconH else item.icon
    if(!item.isSelected) colorText = colorText.copy(0.3f)
    // The caller's onModifier receives weight(1f) plus 17.vsp of top padding; TabLayout's version
    // extends it with full height and a click handler.
    Column(
        onModifier(mdf.weight(1f).padding(top = 17.vsp)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        MyResourceImage(
            colorIcon,
            ContentScale.FillHeight,
        ) {
            // The icon is fixed at 36.vsp high, and FillHeight scales its width to match.
            Modifier.height(36.vsp)
        }
        MyCustomText(
            item.title,
            9,
            color = colorText
        )
    }
}

@Preview(widthDp = 375, heightDp = 820, showSystemUi = false)
@Composable
fun GreetingPreview() {
    DefaultFrame(bgColor = AppStyle.baseWindow) {
        // A null view model makes HomeBodyView obtain its own MainVm.
        HomeBodyView(null)
    }
}
