/*
 * Builds a row that shows a label, a help icon and a bold value, where tapping the icon opens a
 * tooltip bubble. TooltipContent places the labelled icon beside the value, and Tooltip sets up
 * the label text and hands the icon to TooltipPopup. TooltipPopup holds the only state, an open
 * flag. A tap on the icon flips that flag, and the popup's dismiss callback clears it. While the
 * flag is set, a Popup is placed above the icon and clamped to the window edges.
 */
package com.leaf.composelib.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.unit.sp

import com.leaf.composelib.ui.DefaultFrame
import com.talnemex.composeLib.R

@Composable
fun TooltipContent(modifier: Modifier, tooltipsText: String, name: String, value: String) {
    Row(
        modifier = modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the label part all width the value does not need, so a long label
        // shrinks and the value always keeps its natural size.
        Tooltip(
            modifier = Modifier
                .weight(1f)
                .padding(end = 4.dp), name = name, tooltip = tooltipsText
        )

        Text(
            text = value, color = Color.Black, style = TextStyle(
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 22.sp,
            )
        )
    }
}


/**
 * The one color is used both for the label text and the icon tint.
 */
@Composable
private fun Tooltip(modifier: Modifier, name: String, tooltip: String, color: Color = Color.LightGray) {
    Row(
        modifier = modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically
    ) {
        // With fill set to false, the label takes only the width it needs, up to what is left, and
        // ellipsizes on one line. The icon therefore stays right after the text instead of being
        // pushed to the far end.
        Text(
            text = name, modifier = Modifier.weight(1f, false), color = color,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyle(
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = 22.sp,
            )
        )

        // The Icon receives `it`, the clickable modifier from TooltipPopup, so only the icon
        // toggles the bubble.
        TooltipPopup(modifier = Modifier.padding(start = 8.dp),
            content = {
                Icon(
                    painter = painterResource(R.mipmap.ic_help_info), contentDescription = "TooltipPopup", modifier = it, tint = color
                )
            },
            popupContent = {
                Text(
                    text = tooltip, modifier = Modifier
                        .padding(horizontal = 12.dp)
                        .padding(vertical = 8.dp), color = Color.White, style = TextStyle(
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        lineHeight = 18.sp,
                    )
                )
            })
    }
}


/**
 * Shows [content]; a tap on it opens [popupContent] in a dark bubble centered above it, and a tap
 * outside closes the bubble. [content] gets the modifier that carries the tap.
 */
@Composable
fun TooltipPopup(
    modifier: Modifier = Modifier,
    content: @Composable (Modifier) -> Unit,
    popupContent: @Composable () -> Unit,
) {
    // remember keeps the flag across recompositions, and changing it adds or removes the Popup
    // below.
    var isShow by remember { mutableStateOf(false) }
    Box(modifier = modifier) {
        content(Modifier.clickable { isShow = !isShow })
        if (isShow) {
            // Remembered so the same provider is reused for as long as the popup stays shown.
            val abovePosition = remember {
                object : PopupPositionProvider {
                    /**
                     * Example: anchor center x 100, popup 300 by 60, window width 1080, anchor top
                     * 40. The x value is 100 − 150 = −50, which is clamped into 0..780 and becomes
                     * 0. The y value is 40 − 60 = −20, which becomes 0, so the bubble overlaps the
                     * anchor rather than leaving the screen. When the popup is wider than the
                     * window, coerceAtLeast(0) keeps the upper bound from dropping below 0, which
                     * coerceIn would reject.
                     */
                    override fun calculatePosition(
                        anchorBounds: IntRect, windowSize: IntSize, layoutDirection: LayoutDirection, popupContentSize: IntSize
                    ) = IntOffset(
                        (anchorBounds.center.x - popupContentSize.width / 2)
                            .coerceIn(0, (windowSize.width - popupContentSize.width).coerceAtLeast(0)),
                        (anchorBounds.top - popupContentSize.height).coerceAtLeast(0)
                    )
                }
            }
            // Clearing the flag here is what removes the Popup from composition.
            Popup(popupPositionProvider = abovePosition, onDismissRequest = { isShow = false }) {
                Box(modifier = Modifier.background(Color.DarkGray, RoundedCornerShape(8.dp))) {
                    popupContent()
                }
            }
        }
    }
}

@Preview
@Composable
fun TooltipPreview() {
    DefaultFrame {
    }
}
