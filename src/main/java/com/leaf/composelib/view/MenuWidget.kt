/*
 * Builds a reusable menu row: a rounded, clickable card with an optional leading image, a title, a
 * trailing slot and an optional bottom divider line. menuItem first folds its alias parameters
 * into the primary ones. An outer Box then handles margin, background, clicks and divider drawing.
 * An inner fixed-height Row holds the icon, title and trailing composable. Optional extra content
 * can be stacked over that Row inside the same Box, and mP is a design preview.
 */
package com.leaf.composelib.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vsp
import com.leaf.composelib.ext.xNoRippleClickable
import com.leaf.composelib.ext.xTextEmpty
import com.leaf.composelib.ui.DefaultFrame
import com.leaf.composelib.ui.MzThemeColors

/**
 * Margins, corner radius, icon size, icon gap and divider inset are scaled through hsp or vsp. Row
 * height, side padding, content padding and title size use plain dp or sp.
 */
@Composable
fun menuItem(
    title: String = "h",
    bgColor: Color = Color.White,
    titleColor: Color = Color.Black,
    titleWeight: FontWeight = FontWeight.Normal,
    titleSize: Int = 15,
    leadIcon: Int? = null,
    leadIconUrl: String? = null,
    iconSize: Int = 20,
    iconRadius: Int = 0,
    iconSpacer: Int = 12,
    h: Int = 40,
    rightBtn: @Composable () -> Unit = {},
    clickable: Boolean = true,
    paddingH: Int = 15,
    lineMargin: Int = paddingH,
    paddingTop: Int = 0,
    mH: Int = 30,
    radius: Int = 12,
    hasDivider: Boolean = false,
    dividerColor: Color? = null,
    dividerThick: Float = .5f,
    contentPadding: Int = 0,
    isVerticalCenter: Boolean = true,
    content: @Composable () -> Unit = {},
    // Other names callers use for the same settings; when given they win over the ones above.
    height: Int = 0,
    fontSize: Int? = null,
    fontWeight: FontWeight? = null,
    textColor: Color? = null,
    iconResId: Int? = null,
    horizontalPadding: Int? = null,
    paddingStart: Int? = null,
    paddingEnd: Int? = null,
    showLine: Boolean? = null,
    showDivider: Boolean? = null,
    rightContent: (@Composable () -> Unit)? = null,
    onclick: () -> Unit = {}
) {
    // height wins only when it is positive, so the default 0 keeps h. For example, height = 56
    // with h = 40 gives a 56 dp row.
    val h = if (height > 0) height else h
    val titleSize = fontSize ?: titleSize
    val titleWeight = fontWeight ?: titleWeight
    val titleColor = textColor ?: titleColor
    val leadIcon = leadIcon ?: iconResId
    // lineMargin's default was taken from the paddingH argument before this override. So
    // horizontalPadding moves the row content but not the divider inset.
    val paddingH = horizontalPadding ?: paddingH
    // showLine wins, then showDivider, then hasDivider. For example, showLine = false hides the
    // line even when showDivider = true.
    val hasDivider = showLine ?: showDivider ?: hasDivider
    val rightBtn = rightContent ?: rightBtn
    // Modifier order matters here. The side margin comes before fillMaxWidth, so the card is
    // narrower than its parent. The top padding sits before background and the click modifier, so
    // that gap stays uncoloured and ignores taps. drawBehind comes after background, so the
    // divider paints over the card colour.
    Box(
        modifier = Modifier
            .padding(horizontal = mH.hsp)
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(top = paddingTop.vsp)
            .background(
                color = bgColor,
                shape = RoundedCornerShape(radius.hsp)
            )
            .xNoRippleClickable(isEnable = clickable, onClick = onclick)
            .drawBehind {
                // 计算起始点坐标
                val startX = lineMargin.hsp.toPx()
                // 横线的Y坐标为底部减去半个线宽
                val y = size.height - (dividerThick.dp.toPx() / 2)
                val lineThick = dividerThick.vsp.toPx()
                if (hasDivider) {
                    val lineColor = dividerColor ?: (Color.LightGray)
                    // The line is inset by lineMargin on both sides. With lineMargin 15 and a
                    // width of W px, it spans from 15.hsp px to W minus 15.hsp px along the bottom
                    // edge.
                    drawLine(
                        color = lineColor,
                        start = Offset(startX, y),
                        end = Offset(size.width - startX, y),
                        strokeWidth = lineThick,
                        cap = StrokeCap.Square // 线头轮廓，可选 Round 圆头
                    )
                }
            },
            contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(h.dp)
                .padding(start = (paddingStart ?: paddingH).dp, end = (paddingEnd ?: paddingH).dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = if (isVerticalCenter) Alignment.CenterVertically else Alignment.Top
        ) {
            // A usable URL takes priority: when leadIconUrl passes this check, the resource icon
            // is ignored even if one was given.
            if (!leadIconUrl.xTextEmpty) {
                leadIconUrl?.let { url ->
                    MyGlideImage(
                        url = url,
                        modifier = { mdf.size(iconSize.hsp) },
                        radius = iconRadius
                    )
                    Spacer(modifier = Modifier.width(iconSpacer.hsp))
                }
            } else {
                if (leadIcon != null) {
                    MyResourceImage(
                        resId = leadIcon,
                        modifier = { mdf.size(iconSize.hsp) },
                        radius = iconRadius
                    )
                    Spacer(modifier = Modifier.width(iconSpacer.hsp))
                }
            }

            Text(
                title,
                style = TextStyle(
                    color = titleColor,
                    fontSize = titleSize.sp,
                    fontWeight = titleWeight
                )
            )
            // The weighted spacer takes all leftover width, pushing rightBtn to the right end of
            // the row.
            Spacer(modifier = Modifier.weight(1F))
            rightBtn()
        }
        // content is composed only when contentPadding is above zero; with 0 the lambda is never
        // called. It overlays the Row in the same Box, aligned centre-start when isVerticalCenter,
        // otherwise top-start.
        if (contentPadding>0){
            Box(modifier = Modifier
                .align(if (isVerticalCenter) Alignment.CenterStart else Alignment.TopStart)
                .padding(start = contentPadding.dp),
                contentAlignment = if (isVerticalCenter) Alignment.CenterStart else Alignment.TopStart){
                content()
            }
        }
    }
}

/**
 * Previews an empty DefaultFrame on the lineGray background; no menuItem is drawn in it.
 */
@Preview
@Composable
fun mP() {
    DefaultFrame(backgroundColor = MzThemeColors.lineGray) {

    }
}
