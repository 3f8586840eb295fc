/*
 * Renders the home banner carousel inside the box that HomeScreenBannerSection pads, and draws
 * nothing while the list is empty. Each page's image and tap are resolved by index through
 * HomeScreenBannerImageUrl and HomeScreenBannerClick, which read the same snapshot list. Row dots
 * mark the current page. The ratio is read from the shared float state each time this composes.
 */
package com.leaf.game.edh.ui.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.xRadius
import com.leaf.composelib.view.Banner
import com.leaf.game.edh.data.home.BannerBean

internal class HomeScreenBannerContent(
    private val bannerList: SnapshotStateList<BannerBean>,
    private val bannerRatio: MutableFloatState,
) : @Composable (BoxScope) -> Unit {
    @Composable
    override fun invoke(p1: BoxScope) {
        // Banner is composed only with at least one entry, and the image lookup below indexes the
        // list directly with no bounds check.
        if (bannerList.isNotEmpty()) {
            Banner(
                bannerList,
                onImagePath = remember(bannerList) {
                    // Keyed on the list instance, so the same lookup object is kept across
                    // recompositions. It reads the list when called, so entries added later are
                    // still found.
                    HomeScreenBannerImageUrl(
                        bannerList = bannerList
                    )
                },
                pagerModifier = mdf.xRadius(22.hsp),
                ratio = bannerRatio.floatValue,
                pageIndicatorView = { index, count ->
                    // Page dots at the bottom of the banner
                    Row(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .padding(bottom = 8.dp),
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                    ) {
                        // One dot per page, and only the current one is opaque. For example, count
                        // 3 and index 1 give half-transparent dots 0 and 2 and a solid white dot
                        // 1.
                        repeat(count) { i ->
                            Box(
                                Modifier
                                    .size(6.dp)
                                    .background(
                                        if (i == index) Color.White else Color.White.copy(alpha = 0.5f),
                                        CircleShape
                                    )
                            )
                        }
                    }
                },
                indicatorBottomMargin = 8,
                onBannerItemClick = remember(bannerList) {
                    // Also keyed on the list; this lookup is bounds-safe.
                    HomeScreenBannerClick(
                        bannerList = bannerList
                    )
                },
            )
        }
    }
}
