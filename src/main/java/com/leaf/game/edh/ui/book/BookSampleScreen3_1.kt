/*
 * Shows a sampling point's details as a header card with the clinic name over a background image,
 * followed by four icon rows for the contact person, opening hours, phone and address. Every value
 * is read from point.value while composing, so replacing the state's value redraws the screen with
 * the new point. Null text fields show as an empty string rather than the word "null".
 */
package com.leaf.game.edh.ui.book

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight

import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vSpacer
import com.leaf.composelib.ext.vsp
import com.leaf.composelib.ext.xColor
import com.leaf.composelib.ext.xComposeColor
import com.leaf.composelib.view.MyCustomText
import com.leaf.composelib.view.MyResourceImage
import com.leaf.composelib.view.menuItem
import com.leaf.game.edh.R
import com.leaf.game.edh.config.AppStyle
import com.leaf.game.edh.data.other.SamplingPointBean

/**
 * The state is shared with the screen that owns it, so this class only reads it and never writes
 * it.
 */
class BookSampleScreen3_1(
    private val point: MutableState<SamplingPointBean>,
) {
    /**
     * Emits a sequence of siblings (spacers, a box and rows) with no wrapping layout of its own,
     * so the caller must invoke it where vertical stacking applies, such as inside a Column.
     */
    @Composable
    operator fun invoke(columnScope: ColumnScope) {

        // The 20 gap sits above the header card and 14 below it, so the card is spaced apart from
        // both what comes before it and the first row.
        20.vSpacer()

        // Box stacks its children in order: the image is drawn first and stretched to fill the
        // card's full width and its 65 height, then the clinic name is drawn on top and centred
        // vertically at the left.
        Box(
            modifier = mdf
                .fillMaxWidth()
                .padding(start = 20.hsp, end = 15.hsp)
                .xColor("#FFFEF5EA".xComposeColor, AppStyle.roundR12)
                .height(65.vsp),
            contentAlignment = Alignment.CenterStart,
            content = {
                MyResourceImage(
                    resId = R.mipmap.ic_book_s_top,
                    contentScale = ContentScale.FillBounds,
                    modifier = { it.fillMaxSize() },
                )
                MyCustomText(
                    text = point.value.clinicName,
                    color = "#FFEC5F2E".xComposeColor,
                    textSize = 18,
                    fontWeight = FontWeight.SemiBold,
                    modifier = mdf.graphicsLayer {
                        // Offscreen makes the text render into its own layer before it is drawn
                        // onto the background image beneath it.
                        compositingStrategy = CompositingStrategy.Offscreen
                    },
                )
            },
        )

        // Row heights differ (44, 60, 45, 84): the two rows that can wrap get more room than the
        // single-line name and phone rows.
        14.vSpacer()

        // The title is fixed label text, while rightContent supplies the point's own value for
        // that row.
        menuItem(
            title = "医生姓名",
            titleColor = AppStyle.black4Text,
            titleWeight = FontWeight.SemiBold,
            iconResId = R.mipmap.ic_book_s_doctor,
            iconSize = 18,
            paddingStart = 9,
            height = 44,
            rightContent = {
                MyCustomText(text = point.value.linkman ?: "")
            },
            lineMargin = 27,
            showLine = true,
        )
        // Multi-line rows are top-aligned with an extra top padding
        menuItem(
            title = "营业时间",
            titleColor = AppStyle.black4Text,
            titleWeight = FontWeight.SemiBold,
            iconResId = R.mipmap.ic_book_s_time,
            iconSize = 18,
            paddingStart = 9,
            height = 60,
            rightContent = {
                MyCustomText(text = point.value.hours ?: "")
            },
            lineMargin = 27,
            paddingTop = 13,
            showLine = true,
            isVerticalCenter = false,
        )
        // Uses the same icon size, start padding and title style as the other rows, so icons and
        // titles line up in one column.
        menuItem(
            title = "联系电话",
            titleColor = AppStyle.black4Text,
            titleWeight = FontWeight.SemiBold,
            iconResId = R.mipmap.ic_book_s_phone,
            iconSize = 18,
            paddingStart = 9,
            height = 45,
            rightContent = {
                MyCustomText(text = point.value.phone ?: "")
            },
            lineMargin = 27,
            showLine = true,
        )
        // Last and tallest row; showLine is false so no divider follows it. All rows share
        // lineMargin 27 so their dividers line up.
        menuItem(
            title = "地址",
            titleColor = AppStyle.black4Text,
            titleWeight = FontWeight.SemiBold,
            iconResId = R.mipmap.ic_book_s_addr,
            iconSize = 18,
            paddingStart = 9,
            height = 84,
            rightContent = {
                MyCustomText(text = point.value.address ?: "")
            },
            lineMargin = 27,
            paddingTop = 13,
            showLine = false,
            isVerticalCenter = false,
        )
    }
}
