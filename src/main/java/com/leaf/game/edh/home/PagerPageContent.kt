/*
 * Maps a pager index to its screen: 0 is home, 1 is report, 2 is mall and 3 is mine. Each screen
 * gets its view model or callbacks. These indexes match the four pages from PagerPageCount, and
 * any other index draws nothing because the when has no else branch. The home and report callbacks
 * both move the shared tab index to 2.
 */
package com.leaf.game.edh.home

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.leaf.game.edh.ui.home.HomeScreen
import com.leaf.game.edh.ui.home.HomeVm
import com.leaf.game.edh.ui.mall.MallScreen
import com.leaf.game.edh.ui.mall.MallVm
import com.leaf.game.edh.ui.mine.MineScreen
import com.leaf.game.edh.ui.mine.UserInfoVm
import com.leaf.game.edh.ui.report.ReportScreen

class PagerPageContent(
    private val homeVm: HomeVm,
    private val reportRefreshFun: MutableState<() -> Unit>,
    private val mallVm: MallVm,
    private val userInfoVm: UserInfoVm,
) {

    @Composable
    fun PagerScope.Content(index: Int) {
        when (index) {
            0 -> {
                HomeScreen(vm = homeVm, onGoCategory = PagerMallCategorySelect)
            }

            1 -> {
                ReportScreen(
                    onGoBuy = PagerSwitchToMallTab,
                    refreshFunInit = { reportRefreshFun.value = it },
                )
            }

            2 -> {
                MallScreen(mViewModel = mallVm)
            }

            3 -> {
                MineScreen(vm = userInfoVm)
            }
        }
    }
}
