/*
 * Holds shared composable lambdas for the detect result screen: a vertical gap for list items, a
 * padded heading for the related products section, and a product row that opens the goods detail
 * page when clicked. Because they are vals in one object, every caller reuses the same lambda
 * instance instead of creating a new one each time.
 */
package com.leaf.game.edh.ui.detect

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.text.font.FontWeight

import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vSpacer
import com.leaf.composelib.ext.vsp
import com.leaf.composelib.view.MyBlackText
import com.leaf.game.edh.config.xnRouteGo
import com.leaf.game.edh.config.xn_graph
import com.leaf.game.edh.data.good.GoodListBean
import com.leaf.game.edh.ui.mall.GoodDetailInvoke
import com.leaf.game.edh.view.ZStack

object DetectResultScreenSingletons {
    internal val lambda_1: @Composable() (LazyItemScope.() -> Unit) = ComposableSingletons_DetectResultScreenKt.lambda_1
    internal val lambda_2: @Composable() (LazyItemScope.() -> Unit) =
        { 12.vSpacer() }
    internal val lambda_3: @Composable() (BoxScope.() -> Unit) =
        { MyBlackText("相关检测产品", 16, fontWeight = FontWeight.SemiBold) }
    /**
     * Wraps the lambda_3 heading in a ZStack with padding of 28.hsp at the start, 30.vsp on top
     * and 20.vsp at the bottom.
     */
    internal val lambda_4: @Composable() (BoxScope.() -> Unit) = { ->
        ZStack(
            mdf
                .padding(
                    start = 28.hsp,
                    top = 30.vsp,
                    bottom = 20.vsp
                ),
            content = lambda_3
        )
    }

    // Product item that opens the goods detail page when clicked
    internal val lambda_5: @Composable() ((GoodListBean, Int) -> Unit) = { it: GoodListBean, index: Int ->
        val onClick = remember(it) {
            { ->
                val invoke = GoodDetailInvoke(it.goodsId)
                // Routes to the goods detail destination, passing the bean's goodsId as the
                // argument. The enclosing remember is keyed on the bean, so the row keeps the same
                // callback until a different item is passed in.
                xnRouteGo(xn_graph.dest.goodDetail, invoke)
            }
        }
        DetectProductItemView(it, onClick)
    }
}
