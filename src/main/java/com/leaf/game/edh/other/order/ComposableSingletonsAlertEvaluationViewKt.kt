/*
 * Holds two ready-made header rows, each a 22-unit icon, a 5-unit gap and a level 4 SemiBold
 * heading, kept as object-level values so that every use shares one lambda instance instead of
 * building a new one. Both use RowScope as their receiver, so callers must place them inside a
 * Row.
 */
package com.leaf.game.edh.other.order

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.text.font.FontWeight
import com.leaf.composelib.ext.hSpacer
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.view.MyBlackText
import com.leaf.composelib.view.MyResourceImage
import com.leaf.game.edh.R

// Cached composable lambdas for the section headers of AlertEvaluationView.
@Suppress("ClassName", "PropertyName", "PrivatePropertyName", "UNCHECKED_CAST")
object ComposableSingletons_AlertEvaluationViewKt {
    internal val `lambda-1`: @Composable() (RowScope.() -> Unit) =
        composableLambdaInstance(
            -1800792080,
            false,
            @Composable
            fun RowScope.() {
                MyResourceImage(
                    resId = R.mipmap.ic_advice_write,
                    modifier = { mdf.size(22.hsp) }
                )
                // The 5-unit gap sits between the 22-unit icon and the heading text.
                5.hSpacer()
                MyBlackText(
                    text = "下一步建议",
                    level = 4,
                    fontWeight = FontWeight.SemiBold
                )
            }
        ) as @Composable() (RowScope.() -> Unit)
    /**
     * This matches lambda-1's icon size, gap and text style so that both headers line up; only the
     * image resource and the label differ.
     */
    internal val `lambda-2`: @Composable() (RowScope.() -> Unit) =
        composableLambdaInstance(
            1136146215,
            false,
            @Composable
            fun RowScope.() {
                MyResourceImage(
                    resId = R.mipmap.ic_life_advice,
                    modifier = { mdf.size(22.hsp) }
                )
                5.hSpacer()
                MyBlackText(
                    text = "生活建议",
                    level = 4,
                    fontWeight = FontWeight.SemiBold
                )
            }
        ) as @Composable() (RowScope.() -> Unit)
}
