/*
 * Maps a pager index to that banner's image path. It indexes the list directly, so an index
 * outside the list throws.
 */
package com.leaf.game.edh.ui.home

import androidx.compose.runtime.snapshots.SnapshotStateList

import com.leaf.game.edh.data.home.BannerBean
import com.leaf.mxbaselib.ext.xsVal

internal class HomeScreenBannerImageUrl(
    private val bannerList: SnapshotStateList<BannerBean>,
) : (Int) -> String {
    override fun invoke(p1: Int): String {
        return bannerList[p1].imagePath.xsVal
    }
}
