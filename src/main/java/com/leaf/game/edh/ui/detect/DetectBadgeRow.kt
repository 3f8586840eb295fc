/*
 * Lays out one badge line left to right: an icon, an 8 spacer, a caption built from the detail
 * title, a white pill holding the day count, then a unit suffix. The days state is passed on
 * unchanged to DetectDayLabel, so within this row only that label reads it.
 */
package com.leaf.game.edh.ui.detect

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontWeight
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.sText
import com.leaf.composelib.ext.vsp
import com.leaf.composelib.ext.hSpacer
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.view.MyCustomText
import com.leaf.composelib.view.MyResourceImage
import com.leaf.game.edh.R
import com.leaf.game.edh.config.AppStyle
import com.leaf.game.edh.view.ZStack

class DetectBadgeRow(
    val detailInvoke: DetectDetailInvoke?,
    val days: MutableState<Int>
) : @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(scope: RowScope) {

        // DetectBadgeModifier is passed as the modifier argument itself, because it is a
        // composable function from Modifier to Modifier.
        MyResourceImage(
            resId = R.mipmap.ic_org_type_p1,
            modifier = DetectBadgeModifier
        )

        hSpacer(8)

        // The caption ends with a space and the suffix below starts with one, so the number pill
        // sits apart from both texts.
        MyCustomText(
            text = "距您上次${detailInvoke?.title.sText}检测 ",
            textSize = 16,
            fontWeight = FontWeight.SemiBold
        )

        // The number sits in its own white rounded pill with 6 side padding; isAlignMCenter centres
        // DetectDayLabel inside it.
        ZStack(
            modifier = mdf
                .height(22.vsp)
                .background(AppStyle.white, shape = RoundedCornerShape(6.hsp))
                .padding(horizontal = 6.hsp),
            isAlignMCenter = true,
            content = DetectDayLabel(days)
        )

        MyCustomText(
            text = " 天",
            textSize = 16,
            fontWeight = FontWeight.SemiBold
        )
    }

}
