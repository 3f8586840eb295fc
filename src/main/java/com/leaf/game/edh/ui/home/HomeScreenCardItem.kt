/*
 * Fills one lazy-list item with the home top card: the nickname, the banner section and the
 * QR-scan action. Reading bannerRatio.value here makes this item recompose when the ratio changes.
 * The same state object is also passed down, so the banner modifier and content read it as well.
 */
package com.leaf.game.edh.ui.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.snapshots.SnapshotStateList

import com.leaf.game.edh.data.home.BannerBean

internal class HomeScreenCardItem(
    private val nickName: String,
    private val bannerRatio: MutableFloatState,
    private val bannerList: SnapshotStateList<BannerBean>,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope) {
        HomeCardTopView(
            nickName = nickName,
            bannerRatio = bannerRatio.value,
            bannerContent = HomeScreenBannerSection(
                bannerRatio = bannerRatio,
                bannerList = bannerList
            ),
            onScan = HomeScreenQrScanAction,
        )
    }
}
