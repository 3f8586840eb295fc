/*
 * Lays out a graph card body inside a column as two padded, full-width rows separated by fixed
 * vertical spacers. The first row holds the title, value and unit along with the status. The
 * second row holds a status badge beside a graph slider. The caller passes in every value. Nothing
 * is remembered between recompositions, so each call rebuilds both rows from its parameters.
 */
package com.leaf.game.edh.ui.detect

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

import com.leaf.composelib.ext.hSpacer
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vSpacer
import com.leaf.composelib.ext.vsp
import com.leaf.game.edh.data.ui.OrgCheckStatusEn
import com.leaf.game.edh.ui.mall.GraphSliderView
import com.leaf.game.edh.view.HStack

/**
 * As a ColumnScope extension, this can only be called inside a column, which is why the spacers
 * and rows stack vertically.
 */
@Composable
internal fun ColumnScope.GraphCardColumnContent(
    title: String,
    value: String,
    unit: String,
    status: OrgCheckStatusEn,
    percent: Float,
    segment1: Float,
    segment2: Float,
    total: Float
) {
    vSpacer(9)
    HStack(
        mdf
            .fillMaxWidth()
            .padding(horizontal = 19.hsp),
        false,
        true
    ) {
        StatusTitleValueRow(title = title, value = value, unit = unit, status = status)
    }

    vSpacer(7)
    Row(
        mdf
            .fillMaxWidth()
            .padding(horizontal = 19.hsp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Status badge tinted with the status color
        HStack(
            mdf
                .background(status.detectColor.copy(0.2f), RoundedCornerShape(13.5.hsp))
                .width(57.hsp)
                .height(24.vsp),
            true
        ) {
            StatusTitleIconRow(status = status)
        }
        hSpacer(16)
        // The percent, both segments and total go to the slider unchanged, so any scaling or range
        // checking happens inside GraphSliderView. The slider always shows its number, and its
        // modifier comes from StatusPaddingModifier.
        GraphSliderView(
            percent,
            segment1,
            segment2,
            total = total,
            isShowNumber = true,
            onModifier = { StatusPaddingModifier(this) }
        )
    }

    vSpacer(12)
}
