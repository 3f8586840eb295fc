/*
 * Renders a product detail page and the pieces it is built from. GoodDetailScreen gets three view
 * models: it creates them directly when ComposeLibApp.context holds nothing, and otherwise through
 * viewModel(). It copies the incoming goodId into the detail view model, reads vm.good once, and
 * starts vm.initData a single time. It then shows a list that fills the leftover height above a
 * fixed cart and buy bar. GoodBannerView and GoodInfoView draw the image carousel, name, selling
 * point and prices of a GoodDetailBean, while GoodTransItemView and GoodTransSpacer draw the
 * icon-and-title items and the thin dividers between them.
 */
package com.leaf.game.edh.ui.mall

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel
import com.leaf.composelib.ComposeLibApp
import com.leaf.composelib.ext.Mdf
import com.leaf.composelib.ext.hSpacer
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.vSpacer
import com.leaf.composelib.ext.vsp
import com.leaf.composelib.ext.xColor
import com.leaf.composelib.ext.xComposeColor
import com.leaf.composelib.ext.xTextEmpty
import com.leaf.composelib.view.Banner
import com.leaf.composelib.view.MPadding
import com.leaf.composelib.view.MyBlackText
import com.leaf.composelib.view.MyCustomText
import com.leaf.composelib.view.MyResourceImage
import com.leaf.game.edh.base.UIChooseItem
import com.leaf.game.edh.config.AppStyle
import com.leaf.game.edh.data.good.GoodDetailBean
import com.leaf.game.edh.ext.homeTabShadow
import com.leaf.game.edh.ext.xFloatFormat
import com.leaf.game.edh.other.HomeLayout
import com.leaf.game.edh.view.HStack
import com.leaf.game.edh.view.VStack
import com.leaf.game.edh.view.VisibleStack

/**
 * 商品详情
 */
@Composable
fun GoodDetailScreen(invoke: GoodDetailInvoke? = null) {

    // Without an app context the view models are instantiated directly
    val vm: GoodDetailVm = if (ComposeLibApp.context.get() == null) {
        GoodDetailVm::class.java.newInstance()
    } else {
        viewModel()
    }
    // This runs on every recomposition, before the LaunchedEffect below fires, so goodId is
    // already set when initData runs; with a null invoke, goodId keeps whatever value the view
    // model holds.
    invoke?.let { vm.goodId = it.goodId }
    val context = LocalContext.current
    val orderVm: OrderVm = if (ComposeLibApp.context.get() == null) {
        OrderVm::class.java.newInstance()
    } else {
        viewModel()
    }
    val cartVm: CartVm = if (ComposeLibApp.context.get() == null) {
        CartVm::class.java.newInstance()
    } else {
        viewModel()
    }

    // remember keeps the first object read from vm.good, so if vm.good is later replaced with a
    // new object, this screen does not see the new one.
    val goodInfo = remember { vm.good }
    val scrollState = rememberScrollState()

    // Keyed on Unit, the load runs once each time the screen enters composition, not on
    // recomposition.
    LaunchedEffect(key1 = Unit) {
        vm.initData()
    }

    HomeLayout {

        // The weight lets the list take the height left over after the 83.vsp bottom bar.
        LazyColumn(modifier = Mdf.fillMaxWidth().weight(1f), content = {

            GoodDetailScreenLazyColumn(goodInfo, context, vm)(this)

        })
        // The bar has a fixed height of 83.vsp with a shadow, and its row starts 11.vsp below the
        // top edge.
        Box(
            modifier = Mdf
                .fillMaxWidth()
                .height(83.vsp)
                .homeTabShadow()
                .padding(top = 11.vsp),
            contentAlignment = Alignment.TopStart
        ) {
            HStack(content = CartBuyRowContent(cartVm, goodInfo))
        }


    }


}

/**
 * 商品详情首页轮播图
 */
@Composable
fun GoodBannerView(data: GoodDetailBean) {

    // The aspect ratio sets height to width divided by 1.9714285, so a width of 345 gives a height
    // of 175; the same ratio is passed to Banner so the pager fills the clipped box.
    Box(
        modifier = Mdf
            .fillMaxWidth()
            .padding(horizontal = 15.hsp)
            .aspectRatio(1.9714285f)
            .clip(RoundedCornerShape(12.hsp)),
        contentAlignment = Alignment.BottomEnd
    ) {

        // Null images count as empty, and then no Banner is drawn, leaving an empty rounded box of
        // the same size.
        val images = data.images ?: emptyList()
        if (images.isNotEmpty()) {
            // The pager does not loop, and both the indicator flag and its empty view lambda turn
            // the indicator off.
            Banner(
                data = images,
                onImagePath = { idx -> images[idx] },
                ratio = 1.9714285f,
                isLoopBanner = false,
                isShowPagerIndicator = false,
                pageIndicatorView = { _, _ -> },
                indicatorBottomMargin = 12
            )
        }
    }

}

/**
 * 商品上半部分信息
 */
@Composable
fun GoodInfoView(data: GoodDetailBean) {

    // Padding comes before the white background, so the rounded card is inset 15.hsp from each
    // screen edge.
    Column(
        modifier = Mdf
            .fillMaxWidth()
            .padding(horizontal = 15.hsp)
            .xColor(AppStyle.white, AppStyle.roundR16)
            .clip(AppStyle.roundR16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        //块1
        Row(verticalAlignment = Alignment.Bottom) {
            20.hSpacer()
            MyBlackText(
                text = data.goodsName,
                maxLines = 1,
                fontSize = 21,
                fontWeight = FontWeight.SemiBold,
                alpha = 0.95f
            )
            // The weighted spacer pushes the tag to the right end of the row, after the one-line
            // name.
            Spacer(modifier = Mdf.weight(1f))
            MPadding(onModifier = { this }) {
                // The tag is shown only when data.gatherImg.xTextEmpty is false.
                VisibleStack(!data.gatherImg.xTextEmpty) {
                    GoodInfoWaterTagContent(data)(this)
                }
            }
            18.hSpacer()
        }

        //块2
        20.vSpacer()
        MyBlackText(
            data.sellingPoint,
            maxLines = 2,
            alpha = 0.6f,
            modifier = Mdf.padding(horizontal = 20.hsp)
        )

        // The condition is false when testing is null, when it is empty, and when its first
        // element is null.
        VisibleStack(data.testing?.firstOrNull() != null) {

            goodTestingBlock()

        }


        14.vSpacer()
        Row(modifier = Mdf.padding(horizontal = 20.hsp), verticalAlignment = Alignment.CenterVertically) {

            // Both prices are formatted to two places with a ¥ prefix, and the line price is
            // struck through in grey at 40% alpha.
            MyCustomText(
                text = "¥" + data.goodsPrice.xFloatFormat(2),
                fontSize = 24,
                fontWeight = FontWeight.Bold,
                color = AppStyle.primaryColor
            )
            2.hSpacer()
            MyCustomText(
                text = "¥" + data.goodsLinePrice.xFloatFormat(2),
                fontSize = 15,
                color = "#FF434A50".xComposeColor.copy(alpha = 0.4f),
                textDecoration = TextDecoration.LineThrough
            )


        }

        // This uses the same condition as the testing block above, so both sections show or hide
        // together.
        VisibleStack(data.testing?.firstOrNull() != null) {

            MPadding(w = 10) {
                GoodInfoCheckContent(data)(this)
            }

        }

        13.vSpacer()

    }

}

// No piece of the decompiled screen holds this block's content, so it shows nothing.
@Composable
private fun goodTestingBlock() {
}

/**
 * 交易内容的item view
 */
@Composable
fun GoodTransItemView(
    item: UIChooseItem = UIChooseItem("顺丰包邮"),
    onModifier: (Modifier) -> Modifier = GoodTransItemViewLambda1
) {

    // The caller's onModifier is applied to a fresh Mdf, so the caller sets this item's size and
    // spacing.
    VStack(modifier = onModifier.invoke(Mdf)) {
        MyResourceImage(item.icon, onModifier = { modifier -> modifier.size(14.hsp) })
        11.vSpacer()
        MyBlackText(item.title, fontSize = 10, maxLines = 4, alpha = 0.6f)
    }

}

/**
 * 交易内容item之间的spacer
 */
@Composable
fun GoodTransSpacer() {

    // The modifiers are applied in order, so the colour fills a strip 1.hsp wide and 8.vsp tall,
    // with 10.hsp of clear space on each side, about 21.hsp wide in total.
    Spacer(
        modifier = Mdf
            .height(8.vsp)
            .padding(horizontal = 10.hsp)
            .width(1.hsp)
            .background(color = "#FFA3A3B0".xComposeColor)
    )

}

/**
 * The preview passes no invoke, so the screen keeps the view model's own goodId.
 */
@Composable
@Preview
fun GoodDetailScreenPreview() {
    GoodDetailScreen()
}
