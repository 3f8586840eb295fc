/*
 * Draws three styles of dropdown-like selector buttons in Compose: a rounded box that opens a
 * list, and two bordered boxes that only display a label. Each function keeps the shown label in a
 * remembered `value` that starts from `text`; when `hasMemory` is false, `value` is reassigned
 * from `text` on every recomposition, so the caller controls it. The label falls back to
 * `textHint` when `value` is empty, and all sizes pass through `hsp`/`vsp`. Only the first
 * function owns open/closed state and hands `items` to `MyDropDownLayout`, reporting the picked
 * index through `onValueChange`.
 */
package com.leaf.game.edh.view

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import com.leaf.composelib.ext.hSpacer
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.sText
import com.leaf.composelib.ext.vsp
import com.leaf.composelib.ext.xClickable
import com.leaf.composelib.ext.xComposeColorValue
import com.leaf.composelib.ext.xTextEmpty
import com.leaf.composelib.view.MyCustomText
import com.leaf.composelib.view.MyResourceImage
import com.leaf.game.edh.R
import com.leaf.game.edh.config.AppStyle

/**
 * Shows the current choice and a dropdown icon, and opens `MyDropDownLayout` under it when tapped.
 * The list is as wide as the box, and `items` only need to supply `text`. `hasBorder` defaults to
 * whether `borderThick` is positive, so 0f removes the border unless `hasBorder` is passed
 * explicitly.
 */
@Composable
fun <T : DropDownBean> BtnDropDownChooserView(
    items: List<T>,
    text: String? = null,
    h: Int = 30,
    w: Int = 0,
    titleColor: Color = AppStyle.black4Text,
    isClickable: Boolean = true,
    radius: Float = 12f,//角度
    itemH: Float = 45f,//item高度
    iconPadding: Float = 8f,
    paddingEnd: Float = 11f,
    borderThick: Float = 1f,
    hasBorder: Boolean = borderThick > 0f,
    borderColor: Color = AppStyle.borderDropdownGray,
    hasMemory: Boolean = true, // 是否可以内部 重置显示文本：例如res传入("")重置的话不会改变value值
    textHint: String = "请选择",
    wMdf: Modifier? = null,
    onValueChange: (position: Int) -> Unit = {},
) {
    // Only the first composition reads `text` here, so with `hasMemory` true, later changes to
    // `text` are ignored and the label only changes through item selection.
    var value by remember { mutableStateOf(text ?: "") }
    // With `hasMemory` false, a selected item's text lasts only until the next recomposition, when
    // `value` is taken from `text` again, so the caller must update `text` from `onValueChange`
    // for the choice to stay visible.
    if (!hasMemory) {
        value = text.sText
    }
    var boxWidthDp by remember {
        mutableStateOf(0.hsp)
    }
    var boxSize by remember { mutableStateOf(IntSize.Zero) }
    val mContext = LocalContext.current
    //把box的宽度变成dp给下面的dropdown使用
    LaunchedEffect(boxSize.width) {
        val denttyScale = mContext.resources.displayMetrics.density
        boxWidthDp = Dp(boxSize.width / denttyScale)
    }
    val roundedShape = RoundedCornerShape(radius.hsp)
    (wMdf ?: mdf.wrapContentWidth()).height(h.vsp)
        .onSizeChanged { size -> boxSize = size }
        .clip(roundedShape)
        .background(Color.White, roundedShape)
        .composed {
            // The border is added only when `hasBorder` is set, and it reuses the same rounded
            // shape as the clip and background so the corners match.
            if (hasBorder) border(borderThick.hsp, borderColor, roundedShape) else this
        }
        .run {
            Box(modifier = this, contentAlignment = Alignment.Center) {
                // Remembered inside the Box, so the open/closed state belongs to this chooser
                // instance and starts closed.
                var isExpand by remember { mutableStateOf(false) }
                HStack(
                    modifier = mdf.composed {
                        // A positive `w` fixes the clickable row's width, while 0 or less lets the
                        // row take its content width inside the outer modifier.
                        if (w > 0) width(w.hsp).fillMaxHeight() else fillMaxHeight()
                    }
                        .padding(end = paddingEnd.hsp)
                        .xClickable(isClickable) {
                            isExpand = true
                        },
                ) {
                    Spacer(modifier = mdf.composed {
                        // With a positive `iconPadding`, the weighted spacer pushes the text and
                        // icon to the end. Otherwise the content starts 8 after the left edge.
                        if (iconPadding > 0f) weight(1f) else padding(start = 8.hsp)
                    })
                    // `value` is not changed when the hint is shown, and the text color drops to
                    // 0.8 alpha in that case so the hint looks faded.
                    val text = if (value.xTextEmpty) textHint else value
                    MyCustomText(
                        text = text,
                        size = 14,
                        textColor = titleColor.copy(if (value.xTextEmpty) 0.8f else 1f)
                    )
                    Spacer(modifier = mdf.composed {
                        if (iconPadding > 0f) width(iconPadding.hsp) else this
                    })
                    MyResourceImage(
                        R.mipmap.ic_dropdown_area,
                        modifier = { mdf.padding(6.hsp).size(12.hsp) },
                    )
                }
                // Gets the box width measured above, so the list lines up with the button. The
                // dismiss callback only closes it, while an item click closes it, shows the item's
                // text and passes the item's index to `onValueChange`.
                MyDropDownLayout(
                    items,
                    modifier = mdf.width(boxWidthDp),
                    isExpand,
                    {
                        isExpand = false
                    },
                    titleColor = titleColor,
                    itemH = itemH,
                    titleGetBloc = { it.text },
                    onItemClick = { it, itemI ->
                        isExpand = false
                        value = it.text
                        onValueChange(itemI)
                    })
            }
        }
}
/**
 * A full-width bordered label with the same value/hint rules, but it opens no list. Neither
 * `items` nor `onValueChange` is used in the shown body, and the text color is always
 * `AppStyle.gray8Text`.
 */
@Composable
fun <T : DropDownBean> BtnDropDownChooserViewWithAlert(
    items: List<T>,
    text: String? = null,
    h: Int = 30,
    hasMemory: Boolean = true, // 是否可以内部 重置显示文本：例如res传入("")重置的话不会改变value值
    textHint: String = "请选择",
    wMdf: Modifier? = null,
    onValueChange: (position: Int) -> Unit = {},
) {
    var value by remember { mutableStateOf(text ?: "") }
    if (!hasMemory) {
        value = text.sText
    }
    var boxSize by remember { mutableStateOf(IntSize.Zero) }
    val mContext = LocalContext.current
    (wMdf ?: mdf.fillMaxWidth()).height(h.vsp)
        .onSizeChanged { size -> boxSize = size }
        .border(1.hsp, R.color.border_tv_gray.xComposeColorValue())
        .run {
            // The inner Row fills this box, so the icon sits at the end and the text 10 from the
            // start, vertically centered.
            Box(modifier = this, contentAlignment = Alignment.TopStart) {
                Row(
                    modifier = mdf.fillMaxSize().clickable {},
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    val text = if (value.xTextEmpty) textHint else value
                    MyCustomText(
                        text = text,
                        size = 14,
                        textColor = AppStyle.gray8Text,
                        modifier = mdf.padding(start = 10.hsp)
                    )
                    Spacer(modifier = mdf.weight(1f))
                    MyResourceImage(
                        R.mipmap.ic_dropdown_area,
                        modifier = { mdf.padding(6.hsp).size(12.hsp) },
                    )
                    10.hSpacer()
                }
            }
        }
}
/**
 * Same look as the alert variant, but a tap forwards to `onClick` so the caller can show any
 * picker. `hasMemory` defaults to false here, so the label follows `text` unless the caller opts
 * in.
 */
@Composable
fun BtnDropDownChooserViewCustom(
    text: String? = null,
    h: Int = 30,
    hasBorder: Boolean = true,
    w: Int = 0,
    hasMemory: Boolean = false, // 是否可以内部 重置显示文本：例如res传入("")重置的话不会改变value值
    textHint: String = "请选择",
    wMdf: Modifier? = null,
    onClick: () -> Unit = {},
) {
    var value by remember { mutableStateOf(text ?: "") }
    if (!hasMemory) {
        value = text.sText
    }
    var boxSize by remember { mutableStateOf(IntSize.Zero) }
    (wMdf ?: mdf.wrapContentWidth()).height(h.vsp)
        .onSizeChanged { size -> boxSize = size }
        .composed {
            // The border is drawn only when `hasBorder` is true, with a fixed thickness of 1 and
            // the gray border color resource.
            if (hasBorder) border(1.hsp, R.color.border_tv_gray.xComposeColorValue()) else this
        }
        .run {
            Box(modifier = this, contentAlignment = Alignment.TopStart) {
                // With a positive `w`, the clickable area is exactly that width. Otherwise it
                // fills the whole box, so any tap inside reaches `onClick`.
                Row(
                    modifier = (if (w > 0) mdf.width(w.hsp).fillMaxHeight()
                    else mdf.fillMaxSize()).xClickable {
                        onClick()
                    },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    val text = if (value.xTextEmpty) textHint else value
                    MyCustomText(
                        text = text,
                        size = 14,
                        textColor = AppStyle.gray8Text,
                        modifier = mdf.padding(start = 10.hsp)
                    )
                    Spacer(modifier = mdf.weight(1f))
                    MyResourceImage(
                        R.mipmap.ic_dropdown_area,
                        modifier = { mdf.padding(6.hsp).size(12.hsp) },
                    )
                    10.hSpacer()
                }
            }
        }
}
