/*
 * Holds two shared composable lambdas. The first is Row content: a 16-unit service icon, an 8-unit
 * gap and a SemiBold label in the app's primary colour. The second takes no receiver and renders
 * AlertRefundAddressScreen. It is typed as Function2 of Composer and Int, the form in which
 * Compose passes the composer and change flags, so it is cast to that type.
 */
package com.leaf.game.edh.other.order

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.text.font.FontWeight
import com.leaf.composelib.ext.hSpacer
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.view.MyCustomText
import com.leaf.composelib.view.MyResourceImage
import com.leaf.game.edh.R
import com.leaf.game.edh.config.AppStyle

// Cached composable lambdas for AlertRefundAddressScreen and its preview.
@Suppress("ClassName", "PropertyName", "PrivatePropertyName", "UNCHECKED_CAST")
object ComposableSingletons_AlertRefundAddressScreenKt {
    internal val `lambda-1`: @Composable() (RowScope.() -> Unit) =
        composableLambdaInstance(
            473524559,
            false,
            @Composable
            fun RowScope.() {
                MyResourceImage(
                    resId = R.mipmap.ic_service_order,
                    modifier = { mdf.size(16.hsp) }
                )
                8.hSpacer()
                // Unlike the headers in the evaluation view, this passes no level and takes its
                // colour from AppStyle.primaryColor.
                MyCustomText(
                    text = "联系客服",
                    color = AppStyle.primaryColor,
                    fontWeight = FontWeight.SemiBold
                )
            }
        ) as @Composable() (RowScope.() -> Unit)
    internal val `lambda-2`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            -180982511,
            false,
            @Composable
            fun() {
                // Called with no arguments, so what it shows here comes from the screen's own
                // defaults.
                AlertRefundAddressScreen()
            }
        ) as Function2<Composer, Int, Unit>
}
