/*
 * Holds private composable lambdas for use as slot content. Two of them are empty, one draws a
 * dropdown icon, one lays out an icon, a spacer and a fixed note in a row, and one wraps
 * AlertAddressChooseMapView.
 */
package com.leaf.game.edh.ui.address

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.font.FontWeight
import com.leaf.composelib.ext.hSpacer
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vsp
import com.leaf.composelib.ext.xComposeColor
import com.leaf.composelib.view.MyCustomText
import com.leaf.composelib.view.MyResourceImage
import com.leaf.game.edh.R

private val lambda1: @Composable BoxScope.() -> Unit = {
}

private val lambda2: @Composable BoxScope.() -> Unit = {
    // The trailing lambda builds the image modifier from the shared base modifier.
    MyResourceImage(
        R.mipmap.ic_dropdown_area
    ) {
        // The icon is square, 10 hsp on each side.
        mdf.size(10.hsp)
    }
}

private val lambda3: @Composable () -> Unit = {
}

private val lambda4: @Composable RowScope.() -> Unit = {
    MyResourceImage(
        R.mipmap.ic_alert_host
    ) {
        // graphicsLayer moves the drawn icon up by 3 vsp, converted to pixels, without changing
        // the space it takes in the row.
        mdf.size(36.hsp)
            .graphicsLayer { this.translationY = -3.vsp.toPx() }
    }
    7.hSpacer()
    MyCustomText(
        "非自采项目，例如静脉血采集等，需线上预约到附近采样点采样。",
        fontSize = 13,
        color = "#FFDD7B44".xComposeColor,
        weight = FontWeight.SemiBold
    )
}

/**
 * Exposes AlertAddressChooseMapView as content for a ColumnScope slot.
 */
private val lambda5: @Composable ColumnScope.() -> Unit = {
    AlertAddressChooseMapView()
}
