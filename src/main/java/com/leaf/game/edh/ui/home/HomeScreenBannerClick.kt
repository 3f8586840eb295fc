/*
 * Opens the tapped banner's page through jumpHtml; an index outside the current list does nothing.
 */
package com.leaf.game.edh.ui.home

import androidx.compose.runtime.snapshots.SnapshotStateList

import com.leaf.game.edh.data.home.BannerBean
import com.leaf.game.edh.data.home.jumpHtml

internal class HomeScreenBannerClick(
    private val bannerList: SnapshotStateList<BannerBean>,
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        bannerList.getOrNull(p1)?.jumpHtml()
    }
}
