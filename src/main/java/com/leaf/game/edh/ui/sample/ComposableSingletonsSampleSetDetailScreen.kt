/*
 * Declares composable lambdas for a kit detail screen: list-item gaps of 12 and 16, a bell-icon
 * row saying when the report is ready, a muted disclaimer about possible test failure and delay,
 * and a car-icon row inviting a look at shipping details.
 */
package com.leaf.game.edh.ui.sample

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import com.leaf.composelib.ext.hSpacer
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vSpacer
import com.leaf.composelib.ext.xComposeColor
import com.leaf.composelib.view.MyBlackText
import com.leaf.composelib.view.MyCustomText
import com.leaf.composelib.view.MyResourceImage
import com.leaf.game.edh.R
import com.leaf.game.edh.config.AppStyle

internal val setDetailLambda1: @Composable LazyItemScope.() -> Unit = @Composable {
    vSpacer(12)
}

internal val setDetailLambda2: @Composable LazyItemScope.() -> Unit = @Composable {
    vSpacer(16)
}

internal val setDetailLambda3: @Composable RowScope.() -> Unit = @Composable {
    hSpacer(20)
    // The icon is 24 in hsp units, with gaps of 20 before it and 17 after it.
    MyResourceImage(
        resId = R.mipmap.ic_trans_bell,
        mdf = { mdf.size(24.hsp) },
    )
    hSpacer(17)
    MyBlackText(
        "实验室收到套件盒起，\n约两周后 即可查看报告，节假日顺延。",
        13,
        1,
        alpha = 0.7f
    )
    // Weight 1 takes all the remaining width, which keeps the icon and text pinned to the start of
    // the row.
    Spacer(mdf.weight(1f))
}

internal val setDetailLambda4: @Composable () -> Unit = @Composable {
    // The grey keeps its hue but is drawn at 70% alpha through copy, which overrides the hex
    // color's own full alpha.
    MyCustomText(
        txt = "生物实验本身的局限性和样本品质问题，可能会导致实验失败，样本可能会重新检测或收集，检测结果的发布时间也会延顺。",
        textSize = 12,
        textColor = "#FF8E9296".xComposeColor.copy(alpha = 0.7f),
    )
}

internal val setDetailLambda5: @Composable RowScope.() -> Unit = @Composable {
    hSpacer(10)
    MyResourceImage(
        resId = R.mipmap.ic_trans_car,
        mdf = { mdf.size(16.hsp) },
    )
    hSpacer(4)
    // The primary color and semibold weight set this label apart from the grey texts above.
    MyCustomText(
        txt = "查看寄件详情",
        textSize = 12,
        textColor = AppStyle.primaryColor,
        fontWeight = FontWeight.SemiBold,
    )
}
