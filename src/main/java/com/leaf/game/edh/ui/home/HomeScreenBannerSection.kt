/*
 * Wraps the banner content in MPadding with a modifier sized from the shared ratio. The modifier
 * object is remembered against the ratio state instance and reads the ratio's value when applied.
 * The content object is rebuilt on every composition, and it shares the same list and ratio state.
 */
package com.leaf.game.edh.ui.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList

import com.leaf.composelib.view.MPadding
import com.leaf.game.edh.data.home.BannerBean

internal class HomeScreenBannerSection(
    private val bannerRatio: MutableFloatState,
    private val bannerList: SnapshotStateList<BannerBean>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        MPadding(
            onModifier = remember(bannerRatio) {
                HomeScreenBannerModifier(
                    bannerRatio = bannerRatio
                )
            },
            content = HomeScreenBannerContent(
                bannerList = bannerList,
                bannerRatio = bannerRatio
            )
        )
    }
}
