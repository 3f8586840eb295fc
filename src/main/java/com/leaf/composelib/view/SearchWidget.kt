/*
 * Draws a rounded search bar in one of two modes, chosen by isClick. In the first, it is a
 * tap-only placeholder that shows the icon and hint and sends taps to onClick. In the second, it
 * is an editable MyInput with a Search IME action, a leading icon and an optional trailing slot.
 * Both modes take the same icon, hint, colours, height h and start padding sPadding, so they look
 * aligned when swapped.
 */
package com.leaf.composelib.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview

import com.leaf.composelib.ext.hSpacer
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vsp
import com.leaf.composelib.ext.xClickable
import com.leaf.composelib.ext.xNoRippleClickable
import com.talnemex.composeLib.R

/**
 * The caller owns the query: search is shown as the text, and edits come back through
 * onValueChange rather than being stored here.
 */
@Composable
fun OhSearchView( //搜索框 封装一层
    hint: String = "搜索补能站点/车牌号/VIN",
    search: String = "",
    vPadding: Int = 0,
    icon: Int = R.mipmap.ic_search_g_a,
    h: Int = 36,
    sPadding: Int = 16,
    isClick: Boolean = false,
    isInitFocus: Boolean = false,
    clearFocusBloc: MutableState<() -> Unit> = mutableStateOf({ }),
    hintColor: Color = Color(0xFF5E5E66),
    bgColor: Color = Color(0xFFF8F8FA),
    trailing: (@Composable (() -> Unit) -> Unit)? = null,
    onClick: () -> Unit = {},
    onValueChange: (String) -> Unit = {},
    onSearchGo: (String) -> Unit = {}
) {
    // In placeholder mode the search value is never shown, only the hint, so the bar looks empty
    // even when a query exists.
    if (isClick){
        // RoundedCornerShape(50) is 50 percent of the shorter side, giving fully round ends;
        // radiusPercent = 50 below matches it.
        Box(modifier = mdf
            .height(h.vsp)
            .fillMaxWidth()
            .xNoRippleClickable { onClick.invoke() }
            .background(bgColor, RoundedCornerShape(50)),
            contentAlignment = Alignment.TopStart) {
            // The icon slot is 16 + sPadding wide with sPadding of start padding, leaving 16 for
            // the icon itself, which is scaled with FillHeight.
            Row(modifier = mdf.fillMaxSize(),
                verticalAlignment = Alignment.CenterVertically) {
                //一个图片宽16
                MyResourceImage(
                    res = icon,
                    scale = ContentScale.FillHeight,
                    width = 16 + sPadding,
                    height = 16,
                    modifier = { it.padding(start = sPadding.hsp) }
                )
                // This 4 gap matches the trailing + 4 in the input's sPadding below.
                4.hSpacer()
                MyCustomText(hint, color = hintColor)
            }
        }
    }else {
        // The input's text offset is the icon slot plus the gap: with the default sPadding of 16
        // it is 16 + 16 + 4 = 36, so typed text starts where the placeholder hint does.
        MyInput(
            text = search,
            hint = hint,
            onValueChange = onValueChange,
            onImeGo = onSearchGo,
            isInitFocus = isInitFocus,
            hintColor = hintColor,
            clearFocusBloc = clearFocusBloc,
            trailing = trailing,
            imeType = MImeTypeEn.Search,
            bgColor = bgColor,
            radiusPercent = 50,
            leading = {
                //一个图片宽16
                MyResourceImage(
                    res = icon,
                    width = 16 + sPadding,
                    height = 16,
                    modifier = { it.padding(start = sPadding.hsp) }
                )
            },
            maxLines = 1,
            vPadding = vPadding,
            sPadding = 16 + sPadding + 4,
        ) {
            // This lambda receives the input's modifier and applies the same h-based height as the
            // placeholder box.
            it.height(h.vsp).xClickable(isClick) { onClick.invoke() }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun SearchWidgetPreview() {
    // The preview shows the editable mode with all defaults.
    OhSearchView(isClick = false)
}
