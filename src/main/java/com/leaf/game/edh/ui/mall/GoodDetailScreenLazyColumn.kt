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

/**
 * Implements (LazyListScope) -> Unit, so an instance can be passed wherever a LazyColumn content
 * lambda is expected.
 */
class GoodDetailScreenLazyColumn(
    private val good: MutableState<GoodDetailBean>,
    private val context: Context,
    private val viewModel: GoodDetailVm
) : (LazyListScope) -> Unit {

    /**
     * The order of the item calls is the on-screen order.
     */
    override fun invoke(lazyColumn: LazyListScope): Unit = with(lazyColumn) {
        // 轮播
        item { GoodDetailItem1(good) }
        // 唯一
        item { GoodDetailSingleton1() }
        // 标题
        item { GoodDetailItem2(good) }
        // 积分 买卖提供等
        item { GoodDetailItem3(good, context, viewModel) }
        // 物流
        item { GoodDetailItem4(good) }
        // 描述头
        item { GoodDetailItem5(good) }
        // 描述图
        good.value.content.htmlPictures().forEachIndexed { index, s ->
            item { GoodDetailItem6(index, s) }
        }
        // 介绍视频
        item {
            // This item is always emitted, and VisibleStack decides visibility. A null video2
            // makes the path null before it reaches xTextEmpty.
            VisibleStack(!good.value.video2?.videoPath.xTextEmpty) {
                GoodDetailItem7Content(good.value.video2)
            }
        }
        // 定制服务
        item {
            // A null service list, an empty one, or one whose first element is null all hide this
            // section.
            VisibleStack(good.value.service?.firstOrNull() != null){
                ZStack(modifier = mdf.padding(top = 12.vsp)) {
                    GoodServiceFlowView(bean = good.value)
                }
            }
        }
        // 拆包视频
        item {
            VisibleStack(!good.value.video3?.videoPath.xTextEmpty){
                ZStack(modifier = mdf.padding(top = 12.vsp)) {
                    MyPlayerCardView(
                        data = good.value.video3,
                        modifier = { padding(horizontal = 15.hsp) }
                    )
                }
            }
        }
        // 成色
        item { GoodDetailItem10(good) }
        // 外观描述
        item { GoodDetailItem11(good) }
        // 页尾
        item { GoodDetailSingleton3() }
    }
}
