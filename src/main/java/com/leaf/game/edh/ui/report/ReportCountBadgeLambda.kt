/*
 * Builds a box-scoped composable that draws the report count as a pill: a light grey rounded
 * background, horizontal padding and a fixed height around centred text from
 * ReportCountTextLambda.
 */
package com.leaf.game.edh.ui.report

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vsp
import com.leaf.game.edh.data.detect.ReportCountBean
import com.leaf.game.edh.view.ZStack

/**
 * countInfo is passed on without being read here, so only the inner text reads the state. The
 * BoxScope parameter is ignored.
 */
fun ReportCountBadgeLambda(countInfo: MutableState<ReportCountBean>) = @Composable { _: BoxScope ->
    ZStack(
        modifier = mdf
            .background(
                color = Color(0xfff6f6f6),
                shape = RoundedCornerShape((6).hsp)
            )
            .padding(
                horizontal = (5).hsp
            )
            .height((21).vsp),
        isAlignMCenter = true,
        content = ReportCountTextLambda(countInfo)
    )
}
