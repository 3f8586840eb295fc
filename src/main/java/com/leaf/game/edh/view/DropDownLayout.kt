/*
 * Renders a generic dropdown as a Material3 DropdownMenu with one clickable row per item, each
 * labelled by titleGetBloc and underlined by a thin gray line. The caller owns the open state:
 * isExpand drives the menu and dismissFunc runs when the menu asks to close, while a row click
 * only reports the item and its index through onItemClick. An empty list draws no menu and shows a
 * toast whenever expansion is requested.
 */
package com.leaf.game.edh.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.DropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged

import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.vsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.xComposeColorValue
import com.leaf.composelib.view.MyCustomText
import com.leaf.game.edh.R
import com.leaf.game.edh.config.AppStyle
import com.leaf.game.edh.ext.xToast

/**
 * 下拉框，内容可自定义
 * @param items 可选项的list，必填
 * @param w 若大于0，下拉列表（不包括外框边距）会等于这个宽度
 */
@Composable
fun <T> MyDropDownLayout(
    items: List<T>,
    modifier: Modifier = Modifier,
    isExpand: Boolean = false,
    dismissFunc: () -> Unit = {},
    w:Int = 0,
    titleColor: Color = AppStyle.black4Text,
    itemH: Float = 45f,
    titleGetBloc: (T) -> String = { it.toString() },
    onItemClick: (T, Int) -> Unit = { _, _ -> },
) {
    // Keyed on isExpand, so the empty-list toast fires each time the flag becomes true rather than
    // on every recomposition.
    LaunchedEffect(isExpand) {
        if (isExpand) {
            if (items.isEmpty()) {
                xToast("可选列表为空")
            }
        }
    }
    // Keeps only the first measured menu width; once it exceeds 1 px, later size changes leave it
    // alone.
    val dropDownWidth = remember { mutableFloatStateOf(0f) }
    if (items.isNotEmpty())
        DropdownMenu(
            expanded = isExpand,
            onDismissRequest = { dismissFunc() },
            modifier = modifier
                .run {
                    // With w > 0 the menu width is fixed to w scaled by hsp; otherwise the
                    // modifier passes through and the menu sizes itself to its rows.
                    return@run if (w > 0) width(w.hsp) else this
                }
                .background(AppStyle.white)
                .onSizeChanged {
                    if (dropDownWidth.floatValue < 1f) {
                        dropDownWidth.floatValue = it.width * 1f
                    }
                },
        ) {
            val borderColor = R.color.border_tv_gray.xComposeColorValue()
            // Shared by all rows so that every underline spans the widest row measured so far, not
            // the row's own width.
            var maxWidth by remember { mutableStateOf(0f) }
            items.forEachIndexed { index, item ->
                Box(
                    modifier = modifier
                        .run {
                            return@run if (w > 0) width(w.hsp) else padding(horizontal = 5.hsp)
                        }
                        .onSizeChanged {
                            // Only grows, so rows 120 px and 180 px wide leave maxWidth at 180
                            // whatever order they are measured in.
                            if (maxWidth < 1f || maxWidth < it.width) {
                                maxWidth = it.width * 1f
                            }
                        }
                        .height(itemH.vsp)
                        .drawBehind {
                            val strokeWidth = 1.hsp
                            // The stroke is centred on y, so with a 45 px row and a 2 px stroke
                            // the line is drawn at y = 43.
                            val y = size.height - strokeWidth.toPx()
                            drawLine(
                                color = borderColor,
                                start = Offset(0f, y),
                                end = Offset(maxWidth, y),
                                strokeWidth = strokeWidth.toPx(),
                            )
                        }
                        .clickable {
                            // The index is the item's position in items, which lets callers tell
                            // apart items whose titles repeat.
                            onItemClick(item, index)
                        },
                    contentAlignment = Alignment.Center,
                ) {
                    MyCustomText(
                        text = titleGetBloc(item)
                        , color = titleColor
                        , modifier = mdf
                    )
                }
            }
        }
}
