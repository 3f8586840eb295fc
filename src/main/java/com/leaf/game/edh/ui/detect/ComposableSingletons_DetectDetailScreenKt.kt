/*
 * Shared composable lambdas for the detect detail screen, each held as a field of one object so
 * callers pass the same instance as slot content. Lambda 8 builds on lambda 7 by passing it as the
 * ZStack content. Lambda 4 renders a product row per list entry. Every field is a mutable var, so
 * its content can be reassigned at runtime.
 */
package com.leaf.game.edh.ui.detect

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.leaf.composelib.ext.hSpacer
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vSpacer
import com.leaf.composelib.view.MyCustomText
import com.leaf.composelib.view.MyResourceImage
import com.leaf.game.edh.R
import com.leaf.game.edh.config.AppStyle
import com.leaf.game.edh.data.good.GoodListBean
import com.leaf.game.edh.view.ZStack

internal object ComposableSingletons_DetectDetailScreenKt {

    /**
     * Empty slots that draw nothing when passed as item or box content.
     */
    internal var lambda_1: @Composable ((LazyItemScope) -> Unit) = {
    }

    internal var lambda_2: @Composable ((BoxScope) -> Unit) = {
    }

    internal var lambda_3: @Composable ((BoxScope) -> Unit) = {
    }

    /**
     * The Int index is ignored; remember(it) keeps one GoodClickLambda per bean, so a new handler
     * is built only when a different bean arrives.
     */
    internal var lambda_4: @Composable ((GoodListBean, Int) -> Unit) = { it: GoodListBean, _: Int ->
            DetectProductItemView(it, remember(it) { GoodClickLambda(it) })
    }

    internal var lambda_5: @Composable ((LazyItemScope) -> Unit) = {
            20.vSpacer()
    }

    /**
     * A 12-size label, a 5-unit gap, then a small arrow image.
     */
    internal var lambda_6: @Composable ((RowScope) -> Unit) = {
            MyCustomText(
                "未检测",
                12,
                color = AppStyle.black4Text,
            )
            5.hSpacer()
            MyResourceImage(R.mipmap.ic_detect_next_g) {
                // The image modifier comes from this trailing lambda, and hsp scales the 10 size.
                mdf.size(10.hsp)
            }

    }

    internal var lambda_7: @Composable ((BoxScope) -> Unit) = {
        DetectResultCardGraphNotCheckView()
    }

    /**
     * A stack of result cards separated by 10-unit gaps; the graph card gets the fixed value "1"
     * and the yes card an empty bText.
     */
    internal var lambda_8: @Composable ((ColumnScope) -> Unit) = {
        ZStack(mdf.fillMaxWidth().padding(horizontal = 15.hsp), content = lambda_7)
        10.vSpacer()
        DetectResultCardYesView(bText = "")
        10.vSpacer()
        DetectResultCardTextView(text = "未检测")
        10.vSpacer()
        DetectResultCardGraphView(value = "1")
    }
}
