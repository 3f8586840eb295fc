/*
 * Turns the mine screen's menu into lazy-list entries. An instance is a function on LazyListScope,
 * so it can be passed wherever a LazyListScope block is expected. Each menu entry becomes one
 * clickable item, and divider items go between entries. A click is dispatched on the entry's title
 * to a navigation route, an alert or nothing.
 */
package com.leaf.game.edh.ui.mine

import android.content.Context
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import com.leaf.composelib.ext.showToolTipAlert
import com.leaf.game.edh.base.UIChooseItem
import com.leaf.game.edh.view.MyLineH
import com.leaf.game.edh.base.appViewModel
import com.leaf.game.edh.config.xnRouteGo
import com.leaf.game.edh.config.xn_graph
import com.leaf.game.edh.other.scan.QrScanType

/**
 * 菜单区
 */
internal class MineMenuListContent(
    private val menuList:List<UIChooseItem>,
    private val mContext: Context,
) : (LazyListScope) -> Unit {
    /**
     * For n entries this adds 2n-1 items: three entries give item, line, item, line, item, and an
     * empty list adds nothing.
     */
    override fun invoke(p1: LazyListScope) {

        menuList.forEachIndexed { index, it ->

            p1.item {
                // Matching uses the exact title text, so any title not listed falls into the empty
                // else branch and the click does nothing.
                MineSettingItemView(
                    data = it,
                    onClick = {
                        when (it.title) {
                            "收货地址" -> xn_graph.dest.addrList.xnRouteGo()
                            "绑定套件" -> {
                                // The shared scan type is written before navigating, so it already
                                // holds the bind value when the scan route opens.
                                appViewModel.currentQrScanType.value =
                                    QrScanType.setBind()
                                xn_graph.dest.qrScan.xnRouteGo()
                            }
                            "设置" -> xn_graph.dest.settings.xnRouteGo()
                            "优惠券" -> xn_graph.dest.couponHome.xnRouteGo()
                            "兑换码" -> mContext.showToolTipAlert(content = ComposableSingletons_MineScreenKt.lambda_1)
                            "购物车" -> xn_graph.dest.cart.xnRouteGo()
                            else -> {}
                        }
                    },
                )
            }
            // separator between menu items, not after the last one
            if (index < menuList.lastIndex) {
                p1.item {
                    MyLineH(20)
                }
            }
        }
    }
}
