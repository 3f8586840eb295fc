/*
 * Renders one article entry of the home feed as a clickable column with no ripple: the title, an
 * optional image grid, then a row with the read count and tags. A thin divider is drawn under the
 * entry unless it is the last one, so the caller must pass isLast for the final item.
 */
package com.leaf.game.edh.ui.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview

import com.leaf.composelib.ext.hSpacer
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.sText
import com.leaf.composelib.ext.vSpacer
import com.leaf.composelib.ext.xComposeColor
import com.leaf.composelib.ext.xNoRippleClickable
import com.leaf.composelib.ui.DefaultFrame
import com.leaf.composelib.view.MyBlackText
import com.leaf.composelib.view.MyCustomText
import com.leaf.composelib.view.MyGrayText
import com.leaf.composelib.view.MyResourceImage
import com.leaf.composelib.view.MyStillGridFor
import com.leaf.game.edh.R
import com.leaf.game.edh.data.other.ArticleBean

/**
 * Previews the entry with a default ArticleBean and the default isLast and onClick values.
 */
@Preview(group = "Pages")
@Composable
fun HomeItemViewPreview() = DefaultFrame {
    HomeItemView()
}

@Composable
fun HomeItemView(
    bean: ArticleBean = ArticleBean(),
    isLast: Boolean = false,
    onClick: () -> Unit = {},
) {
    Column(
        mdf.fillMaxWidth().xNoRippleClickable { onClick() }
            .drawBehind {
                // Bottom divider inset on both sides, hidden for the last item
                val inset = 10.hsp.toPx()
                val color = Color(0xFFF0F0F0)
                val strokeWidth = 0.5.hsp.toPx()
                if (!isLast) {
                    drawLine(
                        color,
                        Offset(inset, size.height),
                        Offset(size.width - inset, size.height),
                        strokeWidth
                    )
                }
            }
            .padding(start = 20.hsp, top = 12.hsp, end = 20.hsp)
    ) {
        MyBlackText(
            bean.title, 16, 4, modifier = mdf.offset(x = 3.hsp)
        )
        10.vSpacer()
        // When imgs is null, both the grid and its spacer are skipped. A non-null empty list still
        // adds the 11 spacer.
        bean.imgs?.let { news ->
            MyStillGridFor(news, 3, itemContent = HomeItemViewComposables.lambda_1)
            11.vSpacer()
        }
        Row(
            mdf.offset(x = 3.hsp).wrapContentHeight(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // A null readNum is shown as 0.
            MyGrayText("阅读 ${bean.readNum ?: 0}", 11)
            5.hSpacer()
            // When tags is null, the row shows only the read count. Every tag is followed by a 2
            // spacer.
            bean.tags?.onEach {
                // Tags whose text contains 热点 get the hot icon in front of them.
                if (it.sText.contains("热点")) {
                    MyResourceImage(R.mipmap.ic_news_hot, modifier = {
                        mdf.size(11.hsp)
                    })
                    2.hSpacer()
                }
                MyCustomText(
                    it,
                    textColor = "#FFFFBA5E".xComposeColor,
                    fontSize = 11,
                )

                2.hSpacer()
            }
        }
        9.vSpacer()
    }
}
