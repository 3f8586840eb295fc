/*
 * Renders one product card for the detection list and a design preview of it. A full-width white
 * card stacks a cropped product image, the product name, a selling-point line and a tinted button.
 * The text and image come from the GoodListBean fields, and only the button forwards taps to the
 * caller's onClick.
 */
package com.leaf.game.edh.ui.detect

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview

import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vSpacer
import com.leaf.composelib.view.MyBlackText
import com.leaf.composelib.view.MyGlideImage
import com.leaf.composelib.view.btnMain
import com.leaf.game.edh.config.AppStyle
import com.leaf.game.edh.config.xGradientBackground
import com.leaf.game.edh.data.good.GoodListBean
import com.leaf.game.edh.other.HomeLayout
import com.leaf.game.edh.other.xWhiteCard

/**
 * The defaults let the preview build the card with no arguments, using an empty GoodListBean.
 */
@Composable
fun DetectProductItemView(
    data: GoodListBean = GoodListBean(),
    onClick: () -> Unit = {}
) {
    Column(
        mdf
            .fillMaxWidth()
            .xWhiteCard()
            .padding(23.hsp), verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The image is a 57 hsp square with corners rounded by radius 16, cropped to fill it.
        MyGlideImage(
            data.filePath,
            contentScale = ContentScale.Crop,
            radius = 16,
            modifier = { it.size(57.hsp) },
        )
        16.vSpacer()
        MyBlackText(
            data.goodsName, 16, 1, fontWeight = FontWeight.SemiBold,
        )
        3.vSpacer()
        // The selling point is faded to 40% opacity and capped at two lines.
        MyBlackText(
            data.sellingPoint, 11, 1, maxLine = 2, alpha = .4f
        )
        14.vSpacer()
        // The button background uses the primary button colours, each copied at alpha 0.1, with
        // primary-coloured text and a fixed width of 113 hsp.
        btnMain(
            "去检测",
            fontSize = 12,
            fontWeight = FontWeight.SemiBold,
            height = 35,
            textColor = AppStyle.primaryColor,
            modifier = {
                it.xGradientBackground(
                    AppStyle.buttonPrimaryColors.map { it.copy(alpha = .1f) },
                    257f,
                ).width(113.hsp)
            },
            onClick = onClick
        )
    }
}

/**
 * Shows the default card inside HomeLayout on a Pixel 5 frame with system UI.
 */
@Preview(showSystemUi = true, device = "id:pixel_5")
@Composable
fun DetectProductItemViewPreview() {
    HomeLayout {
        DetectProductItemView()
    }
}
