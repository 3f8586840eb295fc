/*
 * Builds the "service flow" card on a product detail page. The card has a header row with an icon
 * and label, followed by one row per entry in the bean's service list. Each service entry is
 * mapped to a UIChooseItem, and MyStillList renders that list through GoodServiceFlowItemView.
 * Each row measures its own width so the description text can be given an explicit width that fits
 * beside the image.
 */
package com.leaf.game.edh.ui.mall

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.text.font.FontWeight
import androidx.constraintlayout.compose.ConstraintLayout
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.vsp
import com.leaf.composelib.ext.vSpacer
import com.leaf.composelib.ext.hSpacer
import com.leaf.composelib.ext.sText
import com.leaf.composelib.ext.xComposeColor
import com.leaf.mxbaselib.ext.px2dpOrigin
import com.leaf.composelib.view.MyResourceImage
import com.leaf.composelib.view.MyGlideImage
import com.leaf.composelib.view.MyStillList
import com.leaf.composelib.view.MyBlackText
import com.leaf.composelib.view.MyCustomText
import com.leaf.game.edh.R
import com.leaf.game.edh.base.UIChooseItem
import com.leaf.game.edh.config.PhoneFrameInstance
import com.leaf.game.edh.data.good.GoodDetailBean
import com.leaf.game.edh.other.HomeLayout

/**
 * Preview only: places the card, built from a default empty GoodDetailBean, in HomeLayout's bottom
 * slot.
 */
@Composable
fun GoodServiceFlowViewPreview() {
    HomeLayout(
        bottomView = {
            GoodServiceFlowView()
        }
    ) {}
}


/**
 * 服务流程
 */
@Composable
fun GoodServiceFlowView(
    bean: GoodDetailBean = GoodDetailBean(),
) {
    Column(
        modifier = mdf.goodDetailCard(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        19.vSpacer()
        Row(
            modifier = mdf.padding(start = 17.hsp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            MyResourceImage(R.mipmap.ic_service_flow) {
                mdf.size(20.hsp)
            }
            8.hSpacer()
            MyBlackText(
                text = "服务流程",
                size = 16,
                fontWeight = FontWeight.SemiBold,
            )
        }
        29.vSpacer()
        MyStillList(
            list = bean.service?.map {
                UIChooseItem(
                    title = it.title.sText,
                    content = it.content,
                    url = it.image
                )
            } ?: emptyList(),
        ) { item, _ ->
            GoodServiceFlowItemView(item)
        }
    }

}

@Composable
fun GoodServiceFlowItemView(item: UIChooseItem = UIChooseItem(title = "title")) {
    // Starts at the frame width in pixels so the first composition has a usable value. It is
    // replaced by the real measured width once layout reports it.
    val sizeW: MutableState<Int> = remember {
        mutableStateOf(PhoneFrameInstance.widthInPx)
    }
    ConstraintLayout(
        mdf
            .fillMaxWidth()
            .onSizeChanged {
                // Writing the state recomposes the row, so the content width is recalculated from
                // the measured pixel width.
                sizeW.value = it.width
            }
            .padding(start = 36.hsp)
    ) {
        val (icon, title, content, line) = createRefs()
        Box(
            mdf
                .size(35.hsp)
                .constrainAs(icon) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                },
            contentAlignment = Alignment.TopStart
        ) {
            MyGlideImage(item.url) {
                mdf.fillMaxSize()
            }
        }
        MyCustomText(
            text = item.title,
            modifier = mdf.constrainAs(title) {
                // Only a start link is set, placing the title 12.hsp after the image's end edge.
                start.linkTo(icon.end,12.hsp)
            },
            color = "#FF696E73".xComposeColor,
            fontWeight = FontWeight.SemiBold
        )
        MyCustomText(
            text = item.content,
            modifier = mdf
                .width((((sizeW.value * 1f).px2dpOrigin - 84) - 15).hsp)
                .constrainAs(content) {
                    top.linkTo(title.bottom, 5.vsp)
                    // The content is aligned under the title's start edge, so both text blocks
                    // share the same left edge.
                    start.linkTo(title.start)
                },
            color = "#FF696E73".xComposeColor.copy(alpha = 0.6f)
        )
        Spacer(
            mdf
                .width(1.hsp)
                .height(29.hsp)
                .background("#FFD5D5DB".xComposeColor.copy(alpha = 0.5f))
                .constrainAs(line) {
                    // The start and end links to the image center the 1.hsp divider under it. The
                    // top and bottom links hold it 12.vsp below the image and 18.vsp above the
                    // row's bottom.
                    start.linkTo(icon.start)
                    end.linkTo(icon.end)
                    top.linkTo(icon.bottom, 12.vsp)
                    bottom.linkTo(parent.bottom, 18.vsp)
                }
        )
    }
}
