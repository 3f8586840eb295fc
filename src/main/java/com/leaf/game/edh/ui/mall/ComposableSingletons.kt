/*
 * Holds ready-made composable lambdas for the mall: a shadowed circular customer-service button, a
 * banner page indicator, an empty per-page slot, and column contents that show either the whole
 * mall screen or one goods card. Each value is built once with the object and has a Box or Column
 * receiver, so it can only run inside that layout's content block. No state is shared between
 * them.
 */
package com.leaf.game.edh.ui.mall

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.xNoRippleClickable
import com.leaf.composelib.view.MyResourceImage
import com.leaf.game.edh.R
import com.leaf.game.edh.data.good.GoodListBean
import com.leaf.game.edh.view.MyBannerIndicatorView

/** 自建适配的 Composable */
object ComposableSingletons {
    /**
     * Three stacked shadows at 1, 2 and 3 dp with nearly transparent black give a soft layered
     * halo. The white circle is drawn after them, so it sits on top. The no-ripple click
     * opens customer service without visual feedback.
     */
    val lambda_1: @Composable BoxScope.() -> Unit = {
        Box(
            mdf.size(68.dp)
                .shadow(
                    elevation = 2.dp,
                    ambientColor = Color(0x08000000),
                    spotColor = Color(0x08000000)
                )
                .shadow(
                    elevation = 1.dp,
                    ambientColor = Color(0x05000000),
                    spotColor = Color(0x05000000)
                )
                .shadow(
                    elevation = 3.dp,
                    ambientColor = Color(0x05000000),
                    spotColor = Color(0x05000000)
                )
                .background(Color.White, CircleShape)
                .xNoRippleClickable(onClick = ComposableSingletonsMallScreenContactService), Alignment.Center
        ) {
            // The Box's Alignment.Center argument centres the icon. Its size comes from a fresh
            // mdf chain rather than from the Box's modifier.
            MyResourceImage(R.mipmap.ic_service_mall, modifier = { mdf.size(30.hsp) })
        }
    }
    /**
     * The current page index and the total count pass straight through to the indicator, so page 2
     * of 5 arrives as index 2 and count 5.
     */
    val lambda_2: @Composable BoxScope.(Int, Int) -> Unit =
        { pageIndex: Int, count: Int ->
            MyBannerIndicatorView(
                index = pageIndex,
                count = count,
                // Placed at the banner's bottom end, independent of the incoming modifier
                onModifier = { mdf.padding(end = 15.hsp).align(Alignment.BottomEnd) }
            )
        }
    /**
     * This draws nothing for any index, so each page this slot is used for renders empty.
     */
    val lambda_3: @Composable BoxScope.(index: Int) -> Unit = { index: Int ->

    }
    /**
     * This hosts MallScreen with no arguments as the content of a Column.
     */
    val lambda_4: @Composable ColumnScope.() -> Unit = {
        MallScreen()
    }
    /**
     * Only goodsName is set on the bean, so its other fields keep their defaults. The click
     * handler ignores taps.
     */
    val lambda_5: @Composable ColumnScope.() -> Unit = {
        MallCardItemView(GoodListBean(goodsName = "ddssfdkjlfdsjklkljfsdjklfsdjlkfsjkldfsjksfdjklsfjklsfjklksfjlkjsfdkjsfdkjsfsjkfdskfjdsfdkjsdfkj"), onClick = {})

    }
}
