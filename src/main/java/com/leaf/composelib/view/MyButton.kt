package com.leaf.composelib.view

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

import com.leaf.composelib.ext.xClickable
import com.leaf.composelib.ext.xColor
import com.leaf.composelib.ext.xShape
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.vsp
import com.leaf.composelib.ext.fsp
import com.leaf.composelib.ui.themeColors
import com.leaf.composelib.ui.DefaultFrame

/**
 * 功能: 自定义Button
 * @param text 按钮的文本
 * @param w 按钮的固定宽度
 * @param h 按钮的固定高度
 * @param radiusPercent 按钮的圆角百分比
 * @param isClickable 按钮是否可以点击
 * @param radius 按钮的圆角数值
 * @param textColor 按钮的文本颜色
 * @param color 按钮的填充颜色
 * @param pH 按钮左右内间隔
 * @param pV 按钮上下内间隔
 * @param fontSize 文字大小
 * @param fontWeight 文字粗细
 * @param border 按钮的边框
 * @param onModifier 按钮的额外其他修饰文件
 * */
@Composable
fun btnMain(
    text: String = "Button",
    w: Int = 0, // 按钮的固定宽度
    h: Int = 0, // 按钮的固定高度
    isClickable: Boolean = true, //按钮的是否可点击
    fontSize: Int = 14,
    fontWeight: FontWeight = FontWeight.Normal,
    textColor: Color = themeColors.onPrimary,
    color: Color? = null,
    pH: Int = 15, // 按钮的水平内间隔，w或者h任意为0都生效
    pV: Int = 0, // 按钮的竖直内间隔，w或者h任意为0都生效
    radiusPercent: Int = 50, // 按钮的圆角百分比
    radius: Float = 0f, // 按钮的圆角数值
    border: BorderStroke? = null, // 按钮的边框
    onModifier: (Modifier) -> Modifier = { it }, // 其他修饰符
    // Other names callers use for the same settings; when given they win over the ones above.
    height: Int = 0,
    modifier: ((Modifier) -> Modifier)? = null,
    bgColor: Color? = null,
    title: String? = null,
    textSize: Int? = null,
    textWeight: FontWeight? = null,
    width: Int = 0,
    weight: FontWeight? = null,
    txt: String? = null,
    onClick: () -> Unit = {}, // 按钮的点击事件处理
) {
    val text = title ?: txt ?: text
    val w = if (width > 0) width else w
    val h = if (height > 0) height else h
    val color = bgColor ?: color
    val fontSize = textSize ?: fontSize
    val fontWeight = textWeight ?: weight ?: fontWeight
    val onModifier = modifier ?: onModifier
    // 圆角数值大于0时使用圆角数值，否则按百分比计算圆角
    val shape = if(radius > 0f) RoundedCornerShape(radius.hsp)
                else RoundedCornerShape(percent = radiusPercent)
    // When both w and h are positive, size fixes both sides. A positive h alone fixes only the
    // height, leaving the width to the text and its padding.
    val boxModifier = Modifier
        .let { if( w > 0 && h > 0) it.size(w.hsp, h.vsp) else it }
        .let { if( h > 0) it.height(height = h.vsp) else it }

    // Fixed means w and h multiply to a positive number, for example w=100 and h=40 give 4000. In
    // that case pH and pV are replaced by zero padding.
    val isFixedBtn = w * h > 0 // 是否固定大小的按钮
    val textModifier = Modifier.padding(
        horizontal = if(isFixedBtn) 0.hsp else pH.hsp,
        vertical = if(isFixedBtn) 0.vsp else pV.vsp
    )

    // onModifier runs before the click, fill and shape modifiers, so anything the caller adds sits
    // outside them. Padding added there, for example, falls outside the colored shape.
    Box(
        modifier = boxModifier
            .let(onModifier)
            .xClickable(isEnable = isClickable, onClick = { onClick() })
            .xColor(color = color, shape = shape)
            .xShape(shape = shape),
        contentAlignment = Alignment.Center
    ) {
        // Padding goes on the text only when pH+pV is positive. The default pH of 15 applies it
        // unless the button is fixed-size.
        Text(
            text = text,
            modifier = if(pH + pV > 0) textModifier else Modifier,
            style = TextStyle(
                color = textColor,
                fontSize = fontSize.fsp,
                fontWeight = fontWeight
            )
        )
    }
}

/**
 * 功能: 自定义Button - 边框
 * @param text 按钮的文本
 * @param w 按钮的固定宽度
 * @param h 按钮的固定高度
 * @param isClickable 按钮是否可以点击
 * @param radius 按钮的圆角数值
 * @param radiusPercent 按钮的圆角百分比
 * @param pH 按钮左右内间隔
 * @param pV 按钮上下内间隔
 * @param lineWidth 边框宽度
 * @param color 按钮的边框颜色
 * @param bgColor 按钮的填充颜色
 * @param fontSize 文字大小
 * @param fontWeight 文字粗细
 * @param textColor 按钮的文本颜色
 * @param onModifier 按钮的额外其他修饰文件
 * */
@Composable
fun btnMainOutline(
    text: String = "你好",
    isClickable: Boolean = true, //按钮的是否可点击
    w: Int = 0, // 按钮的固定宽度
    h: Int = 0, // 按钮的固定高度
    lineWidth: Int = 1,
    fontSize: Int = 14,
    fontWeight: FontWeight = FontWeight.Normal,
    radiusPercent: Int = 50, // 按钮的圆角百分比
    radius: Float = 0f, // 按钮的圆角数值
    pH: Int = 0, // 按钮的水平内间隔，w或者h任意为0都生效
    pV: Int = 0, // 按钮的竖直内间隔，w或者h任意为0都生效
    color: Color = Color(0xFF0095FC), // 按钮的边框颜色
    textColor: Color = color, // 按钮的文本颜色
    bgColor: Color = Color.White,
    onModifier: (Modifier) -> Modifier = { it }, // 其他修饰符
    // Other names callers use for the same settings; when given they win over the ones above.
    width: Int = 0,
    height: Int = 0,
    modifier: ((Modifier) -> Modifier)? = null,
    borderColor: Color? = null,
    strokeColor: Color? = null,
    title: String? = null,
    textWeight: FontWeight? = null,
    onClick: () -> Unit = {} // 按钮的点击事件处理
) {
    val text = title ?: text
    val w = if (width > 0) width else w
    val h = if (height > 0) height else h
    val color = borderColor ?: strokeColor ?: color
    val fontWeight = textWeight ?: fontWeight
    val onModifier = modifier ?: onModifier
    // 圆角数值大于0时使用圆角数值，否则按百分比计算圆角
    val shape = if(radius > 0f) RoundedCornerShape(radius.hsp)
    else RoundedCornerShape(percent = radiusPercent)
    // 按钮的宽高
    val boxModifier = Modifier.wrapContentSize()
        .let { if( w > 0 && h > 0) Modifier.size(w.hsp, h.vsp) else it }
        .let { if( h > 0) it.height(height = h.vsp) else it }

    // Same rule as btnMain: w=100 and h=40 give 4000, so the padding collapses to zero.
    val isFixedBtn = w * h > 0 // 是否固定大小的按钮

    val textModifier = Modifier.padding(
        horizontal = if(isFixedBtn) 0.hsp else pH.hsp,
        vertical = if(isFixedBtn) 0.vsp else pV.hsp
    )

    // With padding, it is placed after the border so the border wraps the padded area. Without
    // padding, the text is centered by its own align modifier instead.
    if( pH + pV > 0){
        // The background is drawn before the border, so the border line stays visible on top of
        // the fill.
        Box(
            modifier = boxModifier
                .let(onModifier)
                .xClickable(isEnable = isClickable, onClick = { onClick() })
                .background(bgColor, shape) // 设置背景颜色
                .xShape(shape = shape)
                .border(lineWidth.hsp, color, shape) // 边框的粗细和颜色
                .padding(
                    horizontal = if(isFixedBtn) 0.hsp else pH.hsp,
                    vertical = if(isFixedBtn) 0.vsp else pV.hsp
                ),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = text,
                style = TextStyle(
                    color = textColor,
                    fontSize = fontSize.fsp,
                    fontWeight = fontWeight
                )
            )
        }
    }else{
        // The Box aligns its content TopStart. The text overrides this with its own centered
        // align.
        Box(
            modifier = boxModifier
                .let(onModifier)
                .xClickable(isEnable = isClickable, onClick = { onClick() })
                .background(bgColor, shape) // 设置背景颜色
                .xShape(shape = shape)
                .border(lineWidth.hsp, color, shape), // 边框的粗细和颜色
            contentAlignment = Alignment.TopStart,
        ) {
            Text(
                text = text,
                modifier = textModifier.align(Alignment.Center),
                style = TextStyle(
                    color = textColor,
                    fontSize = fontSize.fsp,
                    fontWeight = fontWeight
                )
            )
        }
    }

}

@Composable
fun btnPreview(){
    DefaultFrame(
        title = "ButtonList",
        titleColor = Color.Black
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(0xFFFAFAFA))
                .verticalScroll(rememberScrollState())
        ){

        }
    }
}
