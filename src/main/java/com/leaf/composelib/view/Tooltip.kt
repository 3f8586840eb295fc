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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.leaf.composelib.ui.DefaultFrame
import com.talnemex.composeLib.R

/**
 * Shows a label row whose name can be truncated, with a help icon for the tooltip text and the
 * value at the right.
 */
@Composable
fun TooltipContent(modifier: Modifier, tooltipsText: String, name: String, value: String) {
    Row(
        modifier = modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically
    ) {
        // The weighted tooltip row takes whatever width the value Text leaves, because Row
        // measures children without weight first.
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


@Composable
private fun Tooltip(modifier: Modifier, name: String, tooltip: String, color: Color = Color.LightGray) {
    Row(
        modifier = modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically
    ) {
        // A non-filling weight lets a short name keep its width, so the icon stays right beside
        // it; only a long name shrinks and ends in an ellipsis.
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

        // The icon shares the name's color.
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


@Preview
@Composable
fun TooltipPreview() {
    DefaultFrame {
    }
}
