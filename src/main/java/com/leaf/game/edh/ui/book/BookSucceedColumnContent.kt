/*
 * Builds the body of the booking-success screen inside a ColumnScope supplied by the caller. From
 * top to bottom it lays out spacing, the BookSucceedRowContent row, a verify-code row built from
 * the shared booking state, and a 54-unit-high banner that shows the clinic name over a cropped
 * background image. The content reads dataState.value during composition, so replacing the booking
 * info recomposes the affected parts.
 */
package com.leaf.game.edh.ui.book

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vSpacer
import com.leaf.composelib.ext.vsp
import com.leaf.composelib.view.MyResourceImage
import com.leaf.game.edh.R
import com.leaf.game.edh.data.detect.SamplingPointBookInfo
import com.leaf.game.edh.view.HStack

/** 界面内容 */
internal class BookSucceedColumnContent(private val dataState: MutableState<SamplingPointBookInfo>) :
    @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(VStack: ColumnScope) {
        with(VStack) {
            vSpacer(12)
            HStack {
                BookSucceedRowContent()
            }
            vSpacer(12)
            // BookSucceedVerifyCodeRow is passed directly as the row content and gets the same
            // dataState that the clinic text below reads.
            HStack(content = BookSucceedVerifyCodeRow(dataState))
            // Box stacks its children in order, so the image drawn first sits behind the centered
            // clinic name row.
            Box(
                modifier = mdf
                    .fillMaxWidth()
                    .height(54.vsp),
                contentAlignment = Alignment.Center,
                content = {
                    MyResourceImage(R.mipmap.bg_book_code, ContentScale.Crop) { fillMaxSize() }
                    HStack {
                        // This helper reads the state on each call. When clinic is null, the
                        // template prints the text null after the label.
                        fun bookInfo() = dataState.value
                        Text(
                            text = "科    室：${bookInfo().clinic?.clinicName}",
                            fontSize = 18f.sp,
                            fontWeight = FontWeight.Medium
                        )
                    }
                }
            )
            vSpacer(18)
        }
    }
}
