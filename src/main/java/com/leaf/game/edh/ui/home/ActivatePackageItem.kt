/*
 * Renders a home-list row with two white rounded buttons side by side. The first button shows a
 * scan icon and "激活套件" and runs HomeScreenQrScanBindAction on click. The second button shows "服务单"
 * and runs HomeScreenContactServiceAction. The second button takes its width from the rect state,
 * which must already hold a measured size, for example one written by RectSizeCallback. While
 * appViewModel.showServiceBadge is true, the second button draws a red dot near its top-right
 * corner, and it recomposes whenever that flag changes.
 */
package com.leaf.game.edh.ui.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight

import com.leaf.composelib.ext.Mdf
import com.leaf.composelib.ext.hSpacer
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.vsp
import com.leaf.composelib.ext.xNoRippleClickable
import com.leaf.composelib.view.MyBlackText
import com.leaf.composelib.view.MyResourceImage
import com.leaf.game.edh.R
import com.leaf.game.edh.base.appViewModel
import com.leaf.game.edh.view.HStack
import com.leaf.game.edh.view.ZStack

/**
 * rect is read on every composition, so writing a new Rect into it resizes the service button.
 */
class ActivatePackageItem(private val rect: MutableState<Rect>) {
    @Composable
    operator fun LazyItemScope.invoke() {
        ZStack(
            Mdf.padding(top = 18.vsp)
        ) {
            // Both buttons share this one radius so their rounded shapes match.
            val cornerRadius = 16

            Row(
                Mdf.padding(horizontal = 20.hsp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Row(
                    Mdf
                        .height(60.hsp)
                        .background(Color.White, RoundedCornerShape(cornerRadius.vsp))
                        .weight(1f)
                        .xNoRippleClickable(onClick = HomeScreenQrScanBindAction),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    MyResourceImage(res = R.mipmap.ic_tab_home_scan, mdf = { size(20.hsp) })
                    11.hSpacer()
                    MyBlackText(
                        text = "激活套件", fontSize = 17, maxLines = 1,
                        fontWeight = FontWeight.SemiBold,
                    )
                }
                10.hSpacer()
                // collectAsState makes this composable recompose when the flag changes, which also
                // reruns the drawBehind block below with the new value.
                val showBadge = appViewModel.showServiceBadge.collectAsState().value
                // 宽度与测量到的条目相同
                val itemWidth = with(LocalDensity.current) { rect.value.width.toDp() }
                HStack(
                    Mdf.width(itemWidth)
                        .height(60.hsp)
                        .background(Color.White, RoundedCornerShape(cornerRadius.vsp))
                        .xNoRippleClickable(onClick = HomeScreenContactServiceAction)
                        .drawBehind {
                            // 有新服务单时在右上角画红点
                            if (showBadge) {
                                // The dot's centre is 12.hsp in from the right edge and 12.hsp
                                // down from the top, with a radius of 4.hsp, so the whole dot
                                // stays within the button's bounds.
                                drawCircle(
                                    color = Color.Red,
                                    radius = 4.hsp.toPx(),
                                    center = Offset(size.width - 12.hsp.toPx(), 12.hsp.toPx()),
                                )
                            }
                        },
                    isAlignMCenter = true,
                ) {
                    MyBlackText(
                        text = "服务单", fontSize = 17,
                        fontWeight = FontWeight.SemiBold,
                    )
                }
            }
        }
    }
}
