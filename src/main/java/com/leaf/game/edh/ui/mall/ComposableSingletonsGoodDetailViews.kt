/*
 * Holds four fixed composable lambdas for the goods detail screen: a label row with an icon, a
 * small arrow icon, a thin divider line, and a column that stacks four detail sections. Each
 * lambda is a value of a single object, so callers always receive the same instance.
 */
package com.leaf.game.edh.ui.mall

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import com.leaf.composelib.ext.hSpacer
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vSpacer
import com.leaf.composelib.ext.vsp
import com.leaf.composelib.view.MyBlackText
import com.leaf.composelib.view.MyResourceImage
import com.leaf.game.edh.R
import com.leaf.game.edh.config.AppStyle

internal object ComposableSingletonsGoodDetailViews {

  /**
   * Label row: the icon, then a 3-unit horizontal gap, then the text.
   */
  val `lambda-1`: @Composable RowScope.() -> Unit = {
    MyResourceImage(R.mipmap.ic_check_good) { this }
    3.hSpacer()
    MyBlackText("检测指标", 13, 3)
  }

  /**
   * Arrow icon drawn at a square size of 10 units.
   */
  val `lambda-2`: @Composable BoxScope.() -> Unit = {
    MyResourceImage(R.mipmap.ic_next_gray_i1) { mdf.size(10.hsp) }
  }

  /**
   * Divider line: full width minus an 18-unit inset on each side, black at 10% alpha, and 0.5
   * units tall.
   */
  val `lambda-3`: @Composable BoxScope.() -> Unit = {
    Spacer(
      mdf
        .fillMaxWidth()
        .padding(horizontal = 18.hsp)
        .background(AppStyle.black.copy(alpha = 0.1f))
        .height(0.5.vsp)
    )
  }

  /**
   * Sections appear in this fixed order, with a 20-unit gap before each one, including the first.
   */
  val `lambda-4`: @Composable ColumnScope.() -> Unit = {
    20.vSpacer()

    GoodWaterTagView()

    20.vSpacer()

    GoodCheckView()

    20.vSpacer()

    GoodIllCheckView()

    20.vSpacer()

    GoodCheckDetailView()
  }
}
