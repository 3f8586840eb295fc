package com.leaf.game.edh.ui.detect

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontWeight
import com.leaf.composelib.ext.getHsp
import com.leaf.composelib.ext.getSText
import com.leaf.composelib.ext.getVsp
import com.leaf.composelib.ext.hSpacer
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.view.MyCustomText
import com.leaf.composelib.view.MyResourceImage
import com.leaf.game.edh.R
import com.leaf.game.edh.config.AppStyle
import com.leaf.game.edh.view.ZStack

/**
 * Builds the sentence icon, prefix text, number pill, suffix.
 */
class DetectBadgeRow(
    val detailInvoke: DetectDetailInvoke?,
    val days: MutableState<Int>
) : @Composable RowScope.() -> Unit {

    @Composable
    override fun RowScope.invoke() {

        MyResourceImage(
            resId = R.mipmap.ic_org_type_p1,
            modifier = DetectBadgeModifier
        )

        hSpacer(8)

        MyCustomText(
            sText = "距您上次${detailInvoke?.title.getSText()}检测 ",
            textSize = 16,
            fontWeight = FontWeight.SemiBold
        )

        // The number sits in its own white rounded pill with 6 side padding; align = true places
        // DetectDayLabel inside it.
        ZStack(
            modifier = mdf
                .height(getVsp(22))
                .background(AppStyle.white, shape = RoundedCornerShape(getHsp(6)))
                .padding(horizontal = getHsp(6)),
            align = true,
            DetectDayLabel(days)
        )

        // The leading space keeps the unit apart from the pill.
        MyCustomText(
            sText = " 天",
            textSize = 16,
            fontWeight = FontWeight.SemiBold
        )
    }

}
