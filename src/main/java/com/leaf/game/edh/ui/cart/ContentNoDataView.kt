/*
 * Shows an empty-state block. A spacer, a placeholder image and faded "暂无数据" text are stacked at
 * full width, and a preview wraps the block in HomeLayout.
 */
package com.leaf.game.edh.ui.cart

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vSpacer
import com.leaf.composelib.view.MyBlackText
import com.leaf.composelib.view.MyResourceImage
import com.leaf.game.edh.R
import com.leaf.game.edh.other.HomeLayout
import com.leaf.game.edh.view.VStack

@Composable
fun ContentNoDataView(mTop: Int = 104) {
    VStack(mdf.fillMaxWidth()) {
        vSpacer(mTop)
        MyResourceImage(
            resId = R.mipmap.ic_cart_no_data,
            mdf = { mdf.size(141.hsp) }
        )
        vSpacer(4)
        MyBlackText(
            text = "暂无数据",
            size = 18,
            4,
            weight = FontWeight.SemiBold,
            alpha = 0.4f
        )
    }
}

@Preview
@Composable
fun CartEmptyViewPreview() {
    HomeLayout {
        // The preview uses the default top gap of 104.
        ContentNoDataView()
    }
}
