/*
 * Lays out the report page's top row: the title after a fixed left gap, then a weighted spacer
 * that takes all leftover width and pushes the two buttons to the trailing edge. The bind/scan
 * button is a fixed 115 by 45 box styled by xWhiteCard. The service button is a 45-wide white
 * circle holding the icon. Each button gets a no-ripple click bound to a click object from this
 * package, so the row only arranges views and leaves the actions to those objects.
 */
package com.leaf.game.edh.ui.report

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.hSpacer
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vsp
import com.leaf.composelib.ext.xNoRippleClickable
import com.leaf.composelib.view.MyBlackText
import com.leaf.composelib.view.MyImageText
import com.leaf.game.edh.R
import com.leaf.game.edh.config.AppStyle
import com.leaf.game.edh.other.xWhiteCard
import com.leaf.game.edh.view.HStack
import com.leaf.game.edh.view.ZStack

/** 报告页 头部行 */
internal val ReportHeaderRow: @Composable RowScope.() -> Unit = {
    28.hSpacer()
    MyBlackText("我的报告", 21, fontWeight = FontWeight.SemiBold)
    Spacer(mdf.weight(1f))
    HStack(
        mdf.width(115.0.hsp).height(45f.vsp).xNoRippleClickable(onClick = ReportBindScanClick).xWhiteCard(),
        isAlignMCenter = true,
    ) {
        // Label with the bind icon on its left, centred inside the fixed-size card.
        MyImageText("绑定/扫码", leftResId = R.mipmap.ic_bind_scan_ic, leftMargin = 6)
    }
    13.hSpacer()
    ZStack(
        mdf.xNoRippleClickable(onClick = ReportContactClick)
            .size(45.0.hsp).background(AppStyle.white, CircleShape),
        isAlignMCenter = true,
        ReportIconContent,
    )
    24.hSpacer()
}
