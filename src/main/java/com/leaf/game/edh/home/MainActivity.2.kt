package com.leaf.game.edh.home

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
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
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel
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
import com.leaf.game.edh.config.AppStyle
import com.leaf.game.edh.ext.homeTabShadow
import com.leaf.game.edh.other.XLaunchInit
import com.leaf.game.edh.ui.home.HomeVm
import com.leaf.game.edh.ui.mall.MallVm
import com.leaf.game.edh.ui.mine.UserInfoVm
import com.leaf.game.edh.view.ScrollNoShadowWrapView
import kotlinx.coroutines.flow.collectLatest

//主 视图
@Composable
fun HomeBodyView(vm: MainVm?) {
    // A null vm falls back to the composition's MainVm.
    val mViewModel = vm ?: viewModel<MainVm>()
    Scaffold(
        bottomBar = {
            HomeTabView(mViewModel)
        },
        containerColor = AppStyle.baseWindow
    ) { innerPaddings ->
        val paddingTop = innerPaddings.calculateTopPadding()
        AnimatedVisibility(
            true,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            AnimatedContent(
                appViewModel.appInitialState.collectAsState().value,
                modifier = Modifier,
                transitionSpec = { fadeIn() togetherWith fadeOut() },
                label = "HomeAnimate"
            ) {
                // Every state other than Loading shows the pager.
                when (it) {
                    AppInit.Loading -> {  //启动中 加载中
                        AppSplashLoading(Modifier)
                    }

                    else -> {//启动完毕
                        HomePagerView(mViewModel)
                    }
                }
            }
        }
        LaunchedEffect(Unit) {
        }
    }
}

//pager
@Composable
fun HomePagerView(
    mViewModel: MainVm,
) {

    // Page count must stay in step with the four keys of dataLoadStateMap and the when branches
    // below.
    val pagerState = rememberPagerState { 4 }//page state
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
    val mallVm = if (ComposeLibApp.context.get() == null) MallVm::class.java.newInstance() else viewModel<MallVm>()
    val userInfoVm = if (ComposeLibApp.context.get() == null) UserInfoVm::class.java.newInstance() else  viewModel<UserInfoVm>()

    LaunchedEffect(key1 = "avatarChange") {
        appViewModel.avatar.collectLatest {
            // An avatar change clears every flag so each page reloads on its next visit. The map
            // is mutated in place, which triggers no recomposition; only the page effect reads it.
            dataLoadStateMap.keys.forEach { i ->
                dataLoadStateMap[i] = false
            }
        }
    }

    /**pager effects**/
    LaunchedEffect(key1 = pagerState.currentPage) {
        val idx = pagerState.currentPage
        if(dataLoadStateMap[idx] == false){
            when(idx){
                0 -> homeVm.initData()
                // After icons refresh, runs whatever refresh function LotusFrag stored in
                // reportRefreshFun; until then it is a no-op.
                1 -> appViewModel.refreshIcons { reportRefreshFun.value() }
                2 -> mallVm.getBannerList()
                3 -> if(appViewModel.isLoggedIn()) userInfoVm.readUserInfo()
            }
            // Only tab 3 with a logged-in user is marked loaded, so tabs 0 to 2 reload each time
            // they become current, and tab 3 retries until a login exists.
            dataLoadStateMap[idx] = (idx==3 && appViewModel.isLoggedIn())
        }
    }

    /**页面 tab效果切换**/
    // View Page Page Component
    ScrollNoShadowWrapView {
        // A bounds count of 3 keeps all four pages composed. Swiping is off, so pages change only
        // through tabIndex.
        HorizontalPager(
            state = pagerState,
            beyondBoundsPageCount = 3,
            userScrollEnabled = false //是否滑动
        ) { index ->
            when(index){
                0-> HomeFrag(homeVm)
                1-> LotusFrag(reportRefreshFun)
                2-> MallFrag(mallVm)
                3-> UserCenterFrag(userInfoVm)
                else -> HomeFrag(homeVm)
            }
        }
    }

    /**页面 tab效果切换**/
    LaunchedEffect(Unit) {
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
    val mViewModel = vm?: viewModel<MainVm>()
    /**tab状态 相关**/
    val tabList by remember { mViewModel.tabList }
    /**tab 布局**/
    TabLayout(
        tabList,
        appViewModel.tabIndex.collectAsState().value,
        onTabClick = {
            appViewModel.tabIndexGo(it)
        }
    )


    //tab 切换监听
    XLaunchInit(false) {
        appViewModel.tabIndex.collectLatest {
            // The tab that rebuilds tabList is 1 when logged out and 3 when logged in; every other
            // tab only checks the server state.
            var noLoginTab = 1
            if (appViewModel.isLoggedIn()) noLoginTab = 3
            if (it != noLoginTab) {
                mViewModel.isServerOpen()
            } else {
                mViewModel.tabList.value = mViewModel.getListData()
            }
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
                clip = true
                // The Float overload takes pixels, so the 15 radius does not scale with density.
                shape = RoundedCornerShape(topStart = 15f,topEnd = 15f)
                transformOrigin = TransformOrigin(0f, 0f)
            },
        contentAlignment = Alignment.TopStart,
    ){
        Row (
            mdf.height(83.vsp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ){
            // The click passes the list position, so tabList order must match the pager page
            // order.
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
    val colorIcon = if(item.isSelected) item.iconH else item.icon
    // An unselected tab uses the plain icon and text at 30% alpha; a selected one uses iconH.
    if(!item.isSelected) colorText = colorText.copy(0.3f)
    Column(
        onModifier(mdf.weight(1f).padding(top = 17.vsp)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        MyResourceImage(
            colorIcon,
            ContentScale.FillHeight,
        ) {
            Modifier.height(36.vsp)
        }
        MyCustomText(
            item.title,
            9,
            colorText = colorText
        )
    }
}

@Preview(widthDp = 375, heightDp = 820, showSystemUi = false)
@Composable
fun GreetingPreview() {
    DefaultFrame(bgColor = AppStyle.baseWindow) {
        // Null makes the body look up its own MainVm.
        HomeBodyView(null)
    }
}
