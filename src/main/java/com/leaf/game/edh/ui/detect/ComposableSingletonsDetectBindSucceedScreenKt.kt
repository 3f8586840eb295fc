/*
 * Defines three fixed composable content blocks for the bind-success detection screen. The first
 * is a check icon for a box and the second is a refresh icon beside a text label for a row. The
 * third is a main button that routes to the sampling-point destination when clicked. Each block is
 * held once as a val, so the same lambda instance can be reused wherever the screen needs it.
 */
package com.leaf.game.edh.ui.detect

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import com.leaf.composelib.ext.hSpacer
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.xComposeColor
import com.leaf.composelib.view.MyCustomText
import com.leaf.composelib.view.MyResourceImage
import com.leaf.composelib.view.btnMain
import com.leaf.game.edh.R
import com.leaf.game.edh.config.xn_graph
import com.leaf.game.edh.config.xnRouteGo
import com.leaf.game.edh.view.xPrimary

object ComposableSingletonsDetectBindSucceedScreenKt {

    val lambda1: @Composable (BoxScope.() -> Unit) = {
        MyResourceImage(
            R.mipmap.ic_check_primary, modifier = { mdf.size(23.hsp) }
        )
    }

    /**
     * The row children are placed in order: the 10.hsp icon, then a 2-unit spacer, then the label
     * drawn in a fixed ARGB hex colour.
     */
    val lambda2: @Composable (RowScope.() -> Unit) = {
        MyResourceImage(
            R.mipmap.ic_refresh_primary, modifier = { mdf.size(10.hsp) }
        )
        2.hSpacer()
        MyCustomText(
            text = "重新绑定",
            fontSize = 12,
            fontWeight = FontWeight.Medium,
            textColor = "#FFEC5F2E".xComposeColor
        )
    }

    val lambda3: @Composable (BoxScope.() -> Unit) = {
        btnMain(
            text = "预约诊所采样",
            modifier = { it.padding(horizontal = 45.hsp).xPrimary().fillMaxWidth() },
            fontSize = 15,
            fontWeight = FontWeight.SemiBold,
            onClick = {
                xnRouteGo(xn_graph.dest.samplingPoint)
            }
        )
    }
}
