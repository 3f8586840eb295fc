/*
 * Holds shared composable lambdas for the order alert: a cart row, fixed vertical gaps for lazy
 * list items, a nested notice row and a gradient circle followed by AlertOrderTransView. The
 * notice is built by nesting: lambda_6 places lambda_5 in a full-width HStack, and lambda_5 places
 * lambda_4 in a VisibleStack.
 */
package com.leaf.game.edh.other.trans

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset

import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vSpacer
import com.leaf.composelib.view.MyCustomText
import com.leaf.game.edh.config.AppStyle
import com.leaf.game.edh.config.drawGradientCircle
import com.leaf.game.edh.data.order.CartBean
import com.leaf.game.edh.data.order.toGoodListBean
import com.leaf.game.edh.ui.order.GoodCartItemView
import com.leaf.game.edh.view.HStack
import com.leaf.game.edh.view.VisibleStack

/** Shared composable lambdas used by the order transcoding alert. */
internal object ComposableSingletons_AlertOrderTransViewKt {
  /**
   * The list index is ignored. Each cart entry is converted to the goods-list shape, and its
   * totalNum is passed separately as the count.
   */
  internal val lambda_1: @Composable (CartBean, Int) -> Unit = { it, _ ->
    GoodCartItemView(it.toGoodListBean(), count = it.totalNum)
  }

  /**
   * A 30-unit vertical gap as a lazy list item; lambda_7 draws the same gap, and lambda_3 draws a
   * 50-unit one.
   */
  internal val lambda_2: @Composable LazyItemScope.() -> Unit = {
    30.vSpacer()
  }

  internal val lambda_3: @Composable LazyItemScope.() -> Unit = {
    50.vSpacer()
  }

  /**
   * Two size-12 texts, the first in the primary color and the second in gray; they are reached
   * only through the VisibleStack in lambda_5, which is given false.
   */
  internal val lambda_4: @Composable BoxScope.() -> Unit = {
    MyCustomText("点击查看", 12, color = AppStyle.primaryColor)
    MyCustomText("原文信息", 12, color = AppStyle.graybText)
  }

  internal val lambda_5: @Composable RowScope.() -> Unit = {
    MyCustomText("物流信息经过转码处理,", 12, color = AppStyle.graybText)
    VisibleStack(false, content = lambda_4)
  }

  /**
   * HStack's second argument is true here.
   */
  internal val lambda_6: @Composable LazyItemScope.() -> Unit = {
    HStack(mdf.fillMaxWidth(), true, content = lambda_5)
  }

  internal val lambda_7: @Composable LazyItemScope.() -> Unit = {
    30.vSpacer()
  }

  /**
   * The circle is centered on the canvas with radius 80f, while the canvas is sized 80.hsp.
   */
  internal val lambda_8: @Composable () -> Unit = {
    Canvas(
      modifier = mdf.size(80.hsp),
      onDraw = { drawGradientCircle(AppStyle.buttonPrimaryColors, Offset(center.x, center.y), radius = 80f) },
    )
    AlertOrderTransView()
  }
}
