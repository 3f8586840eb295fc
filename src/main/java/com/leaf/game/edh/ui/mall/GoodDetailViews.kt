/*
 * Builds the Compose sections of a mall goods detail page, each drawn from fields of a
 * GoodDetailBean. The bean defaults to an empty instance so previews can render. Sections whose
 * list or text is null or empty are hidden through VisibleStack. Tapping a row or an image strip
 * opens a bottom alert, via context.showBottomComposeAlert, that repeats the same list at full
 * length. The indicator card keeps its own remembered copy of the testing list, and the item
 * flagged uiChecked decides both the dropdown title and the summary text. goodDetailCard supplies
 * the white, shadowed, rounded card that two of the sections share.
 */
package com.leaf.game.edh.ui.mall

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.staggeredgrid.LazyHorizontalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.items
import androidx.compose.foundation.lazy.staggeredgrid.rememberLazyStaggeredGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview

import com.leaf.composelib.ext.hSpacer
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.showBottomComposeAlert
import com.leaf.composelib.ext.vSpacer
import com.leaf.composelib.ext.vsp
import com.leaf.composelib.ext.xComposeColor
import com.leaf.composelib.ext.xNoRippleClickable
import com.leaf.composelib.ext.xTextEmpty
import com.leaf.composelib.ui.DefaultFrame
import com.leaf.composelib.view.menuItem
import com.leaf.composelib.view.MyBlackText
import com.leaf.composelib.view.MyCustomText
import com.leaf.composelib.view.MyGifImage
import com.leaf.composelib.view.MyGlideImage
import com.leaf.composelib.view.MyResourceImage
import com.leaf.game.edh.R
import com.leaf.game.edh.api.FakeApi
import com.leaf.game.edh.base.UIChooseItem
import com.leaf.game.edh.config.AppStyle
import com.leaf.game.edh.data.good.GoodDetailBean
import com.leaf.game.edh.ext.htmlPictures
import com.leaf.game.edh.view.HStack
import com.leaf.game.edh.view.MyDropDownLayout
import com.leaf.game.edh.view.MyWebView
import com.leaf.game.edh.view.VisibleStack
import com.leaf.game.edh.view.ZStack

@Composable
fun GoodWaterTagView(item: UIChooseItem = FakeApi.goodCheckTagData.first()) {
    // The top corners are nearly square and the bottom corners are rounded; the same shape clips
    // the box, the icon and the border of the remote image.
    val shape = RoundedCornerShape(
        topStart = 2.hsp,
        topEnd = 2.hsp,
        bottomEnd = 14.hsp,
        bottomStart = 14.hsp
    )
    ZStack(mdf.size(70.hsp, 47.vsp).clip(shape)) {
        // The bundled icon is drawn only when url is judged empty by xTextEmpty, so a tag without
        // a url still shows something.
        if (item.url.xTextEmpty) {
            MyResourceImage(resId = item.icon, scale = ContentScale.FillHeight,
                mdf = { clip(shape) }
            )
        }
        // Any non-null url is loaded with Glide, with a faint gray border in the tag shape,
        // layered above anything drawn earlier in the ZStack.
        item.url?.let {
            MyGlideImage(url = it, scale = ContentScale.FillHeight,
                mdf = { border(1.hsp, Color.Gray.copy(alpha = 0.3f), shape) }
            )
        }
    }
}

@Composable
fun GoodCheckView(bean: GoodDetailBean = GoodDetailBean()) {
    // A null inspects list becomes an empty list, which hides the whole section at the
    // VisibleStack below.
    val inspects = bean.inspects?: listOf()
    val context = LocalContext.current
    // The grid state is remembered here, so the horizontal scroll position is kept across
    // recompositions.
    val lazyStaggeredGridState = rememberLazyStaggeredGridState()
    VisibleStack(inspects.isNotEmpty()) {
        Column(mdf
            .fillMaxWidth()
            .clip(AppStyle.roundR12)
            .background("#FFF6F6f6".xComposeColor),
            Arrangement.Top, Alignment.Start) {
            14.vSpacer()
            HStack(mdf.padding(start = 15.hsp)) {
                MyBlackText(text = "质检报告")
                // The weighted spacer pushes the label and arrow to the right end of the header.
                Spacer(mdf.weight(1.0f))
                MyCustomText(text = "鉴别机构：\n鉴别机构：")
                4.hSpacer()
                MyResourceImage(R.mipmap.ic_mine_next)
            }
            // The grid area is a single no-ripple tap target that opens a bottom alert listing
            // every inspection image at full width, one below another.
            VisibleStack(inspects.isNotEmpty(), onModifier = { xNoRippleClickable {
                context.showBottomComposeAlert {
                    MyBlackText(text = "质检报告", mdf = mdf.padding(start = 15.hsp))
                    inspects.forEach { url ->
                        MyGlideImage(url = url, scale = ContentScale.FillWidth, mdf = { fillMaxWidth() })
                    }
                }
            } }) {
                // Two fixed rows of 94, scrolling sideways; each cell is 68 by 94 with a 1 padding
                // inside.
                LazyHorizontalStaggeredGrid(rows = StaggeredGridCells.Fixed(2), state = lazyStaggeredGridState,
                    modifier = Modifier
                        .fillMaxWidth().height((2 * 94).vsp),
                    content = {
                        items(inspects) { item ->
                            MyGlideImage(
                                url = item, scale = ContentScale.FillHeight,
                                mdf = { size(68.hsp, 94.vsp).padding(all = 1.hsp) }
                            )
                        }
                    })
            }
        }
    }
}

/**
 * composed builds the chain lazily inside composition. The shadow comes before the background, so
 * it sits outside the rounded white fill, and both use the same radius-16 shape.
 */
fun Modifier.goodDetailCard(): Modifier {
    return composed {
        mdf
            .fillMaxWidth()
            .shadow(4.hsp, AppStyle.roundR16)
            .background(Color.White, AppStyle.roundR16)
    }
}

@Composable
fun GoodIllCheckView(bean: GoodDetailBean = GoodDetailBean()) {
    Column(mdf.goodDetailCard(), Arrangement.Top, Alignment.Start) {
        val context = LocalContext.current
        6.vSpacer()
        // The right side shows the symptoms joined by " | ", so ["a","b"] reads "a | b", on one
        // line within 190 width. The trailing lambda runs on tap and opens the full list.
        menuItem(title = "相关症状",
            titleColor = "#FF3F4448".xComposeColor.copy(alpha = 0.7f),
            fontWeight = FontWeight.SemiBold, fontSize = 14,
            horizontalPadding = 17,
            rightContent = {
                MyBlackText(
                    text = bean.symptoms?.joinToString(" | "), maxLines = 1,
                    alpha = 0.6f, mdf = mdf.width(190.hsp)
                )
                12.hSpacer()
                MyResourceImage(R.mipmap.ic_mine_next, mdf = { size(16.hsp) })
            }) {
            context.showBottomComposeAlert {
                MyBlackText(text = "相关症状", mdf = mdf.padding(vertical = 20.vsp).fillMaxWidth())
                // With null symptoms, the alert holds only its title; otherwise each entry gets
                // its own line followed by a 12 gap.
                bean.symptoms?.forEach {
                    MyBlackText(text = it, mdf = mdf.padding(horizontal = 15.hsp))
                    12.vSpacer()
                }
            }
        }
        // A 0.5-high divider; padding is applied before background, so the gray line is inset 18
        // on both sides.
        Spacer(
            mdf
                .fillMaxWidth()
                .padding(horizontal = 18.hsp)
                .background(AppStyle.black.copy(alpha = 0.1f))
                .height(0.5.vsp))

        5.vSpacer()
        // Same row pattern as above, fed by bodys instead of symptoms.
        menuItem(title = "谁应该测",
            titleColor = "#FF3F4448".xComposeColor.copy(alpha = 0.7f),
            fontWeight = FontWeight.SemiBold, fontSize = 14,
            horizontalPadding = 17,
            rightContent = {
                MyBlackText(
                    text = bean.bodys?.joinToString(" | "), maxLines = 1,
                    alpha = 0.6f, mdf = mdf.width(190.hsp)
                )
                12.hSpacer()
                MyResourceImage(R.mipmap.ic_mine_next, mdf = { size(16.hsp) })
            }) {
            context.showBottomComposeAlert {
                MyBlackText(text = "谁应该测", mdf = mdf.padding(vertical = 20.vsp).fillMaxWidth())
                bean.bodys?.forEach {
                    MyBlackText(text = it, mdf = mdf.padding(horizontal = 15.hsp))
                    12.vSpacer()
                }
            }
        }
        // Two VisibleStacks share the same condition, so the top gap and the gather-time row
        // appear and disappear together.
        VisibleStack(!bean.gatherTime.xTextEmpty) {
            26.vSpacer()
        }
        VisibleStack(!bean.gatherTime.xTextEmpty) {
            Row(mdf
                .height(80.vsp)
                .padding(horizontal = 28.hsp), Arrangement.Start, Alignment.CenterVertically) {
                MyResourceImage(R.mipmap.ic_check_empty_good, mdf = { size(40.hsp) })
                20.hSpacer()
                MyCustomText(
                    text = bean.gatherTime, color = "#FFF9B242".xComposeColor,
                    fontWeight = FontWeight.SemiBold
                )
            }
        }
    }
}


/**
 * onModifier defaults to a white background and is handed to MyWebView together with two true
 * flags.
 */
@Composable
fun GoodDetailContentHtmlView(
    bean: GoodDetailBean = GoodDetailBean(),
    onModifier: (mdf: Modifier) -> Modifier = { modf -> modf.background(Color.White) }
) {
    ZStack(mdf.clip(AppStyle.roundR16)) {
        // With null content, only an empty clipped box is drawn.
        bean.content?.let {
            MyWebView(it, onModifier, true, true)
        }
    }
}

@Composable
fun MyHtmlPictures(htmlContent: String) {
    // htmlPictures turns the HTML into a list of picture URLs, drawn in order at full width.
    val pis = htmlContent.htmlPictures()
    Column(mdf.fillMaxWidth(), Arrangement.Top, Alignment.Start) {
        pis.forEach {
            // The suffix check is case-sensitive, so "a.gif" goes to the GIF view but "a.GIF"
            // falls through to Glide.
            if (it.endsWith(".gif")) {
                MyGifImage(it, scale = ContentScale.FillWidth, onModifier = { m -> m.fillMaxWidth() })
            }else {
                MyGlideImage(url = it, scale = ContentScale.FillWidth, mdf = { fillMaxWidth() })
            }
        }
    }
}

@Composable
fun GoodCheckDetailView(bean: GoodDetailBean = GoodDetailBean()) {
    // also sets uiChecked on the first element of the bean's own list, which preselects it.
    // Because of the remember below, only the list built on the first composition is kept.
    val testing = bean.testing?.also { it.firstOrNull()?.uiChecked = true }?: listOf()
    // Selections replace this list with new copies, so assigning items triggers recomposition of
    // the title and summary.
    var items by remember{ mutableStateOf(testing) }
    Column(mdf.goodDetailCard(), Arrangement.Top, Alignment.Start) {
        8.vSpacer()
        Row(mdf
            .padding(start = 17.hsp, end = 10.hsp), Arrangement.Start, Alignment.CenterVertically) {
            // isShow controls dropdown expansion: tapping the bordered box sets it, and dismissal
            // or a selection clears it.
            var isShow by remember{ mutableStateOf(false) }
            MyResourceImage(R.mipmap.ic_check_good_, mdf = { size(20.hsp) })
            6.hSpacer()
            MyBlackText(text = "指标详情")
            Spacer(mdf.weight(1.0f))
            Row(
                mdf
                    .border(1.hsp, "#FFEBEBEB".xComposeColor, AppStyle.roundR12)
                    .height(34.vsp)
                    .xNoRippleClickable {
                        isShow = true
                    }
                    .padding(start = 14.hsp, end = 11.hsp),
                Arrangement.Start,
                Alignment.CenterVertically
            ) {
                // A selection copies every item with uiChecked true only where its name matches.
                // Picking B from [A checked, B, C] gives [A off, B on, C off].
                MyDropDownLayout(items = items, isExpand = isShow, dismissFunc = {
                    isShow = false
                }, titleColor = AppStyle.black4Text, titleGetBloc = { it.name.orEmpty() }) { data, _ ->
                    items = items.map { it.copy(uiChecked = it.name == data.name) }
                    isShow = false
                }
                // The title is the name of the first checked item, or null when none is checked.
                MyBlackText(text = items.firstOrNull {
                    it.uiChecked
                }?.name, maxLines = 4)
                8.hSpacer()
                MyResourceImage(R.mipmap.ic_dropdown_area, mdf = { size(10.hsp) })
            }
        }
        12.vSpacer()
        // The summary comes from the same first checked item and is re-read from items on every
        // recomposition.
        var curSummary = items.firstOrNull {
            it.uiChecked
        }?.summary
        MyBlackText(text = curSummary, maxLines = 4,
            mdf = mdf
                .fillMaxWidth()
                .padding(horizontal = 25.hsp))
        20.vSpacer()
    }
}

/**
 * The preview shows the tag view with the first fake tag on a light gray frame.
 */
@Preview(showBackground = false)
@Composable
fun GoodWaterTagViewPreview() {
    DefaultFrame(0, bgColor = Color.LightGray) {
        GoodWaterTagView()
    }
}
