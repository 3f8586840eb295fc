/*
 * Fills a LazyColumn with the sections of a good's detail page, as a function over LazyListScope
 * that can be passed wherever such a lambda is expected. invoke adds items in a fixed order:
 * banner, unique tag, title, coupons, logistics, description, pictures, optional videos and
 * services, condition, appearance and footer. Most items read the shared MutableState good, so a
 * new value recomposes them.
 */
package com.leaf.game.edh.ui.mall

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vsp
import com.leaf.composelib.ext.xTextEmpty
import com.leaf.game.edh.data.good.GoodDetailBean
import com.leaf.game.edh.ext.htmlPictures
import com.leaf.game.edh.view.MyPlayerCardView
import com.leaf.game.edh.view.VisibleStack
import com.leaf.game.edh.view.ZStack

class GoodDetailScreenLazyColumn(
    private val good: MutableState<GoodDetailBean>,
    private val context: Context,
    private val viewModel: GoodDetailVm
) : (LazyListScope) -> Unit {

    /**
     * The picture items are counted from good.value.content each time invoke runs; for example,
     * content with three pictures adds three ImageItem entries with indexes 0 to 2.
     */
    override fun invoke(lazyColumn: LazyListScope): Unit = with(lazyColumn) {
        // 轮播
        item { GoodBannerItem(good).run { Content() } }
        // 唯一
        item { ComposableSingletonsGoodDetailScreenKt1(this) }
        // 标题
        item { GoodInfoItem(good).run { Content() } }
        // 积分 买卖提供等
        item { CouponItem(good, context, viewModel).run { Content() } }
        // 物流
        item { SymptomsItem(good) }
        // 描述头
        item { DescriptionItem(good) }
        // 描述图
        good.value.content.htmlPictures().forEachIndexed { index, s ->
            item { ImageItem(index, s) }
        }
        // 介绍视频
        item {
            // The intro video shows only when video2's path is not empty; the let also skips
            // VideoItem when video2 is null.
            VisibleStack(!good.value.video2?.videoPath.xTextEmpty) {
                good.value.video2?.let { VideoItem(it) }
            }
        }
        // 定制服务
        item {
            // The service row shows only when the service list has a non-null first element, so an
            // empty or null list hides it.
            VisibleStack(good.value.service?.firstOrNull() != null){
                ZStack(modifier = mdf.padding(top = 12.vsp)) {
                    GoodServiceFlowView(bean = good.value)
                }
            }
        }
        // 拆包视频
        item {
            // The unboxing video uses the same path test on video3, with a 12.vsp top gap like the
            // service row.
            VisibleStack(!good.value.video3?.videoPath.xTextEmpty){
                ZStack(modifier = mdf.padding(top = 12.vsp)) {
                    MyPlayerCardView(
                        data = good.value.video3,
                        onModifier = { padding(horizontal = 15.hsp) }
                    )
                }
            }
        }
        // 成色
        item { CheckDetailVisibility(good).run { Content() } }
        // 外观描述
        item { ProblemVisibility(good).run { Content() } }
        // 页尾
        item { ComposableSingletonsGoodDetailScreenKt3(this) }
    }
}
