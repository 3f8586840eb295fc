/*
 * Builds a height-capped privacy-consent card: a title row, a scrolling list with a banner image
 * under the title and web content from contentInit, and optional accept and decline buttons. The
 * list takes all height the card has left, so long content scrolls inside the card while the
 * buttons stay in view. Both buttons call dismissBloc first. Accept then calls onConfirm, and
 * decline ends the app through AppUtils.exitApp.
 */
package com.leaf.game.edh.other.privacy

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview

import com.blankj.utilcode.util.AppUtils

import com.leaf.composelib.ext.hSpacer
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vSpacer
import com.leaf.composelib.ext.vsp
import com.leaf.composelib.ext.xComposeColor
import com.leaf.composelib.view.MyBlackText
import com.leaf.composelib.view.MyResourceImage
import com.leaf.composelib.view.MyWhiteText
import com.leaf.composelib.view.btnMain

import com.leaf.game.edh.R
import com.leaf.game.edh.config.AppStyle
import com.leaf.game.edh.ext.alertShape
import com.leaf.game.edh.other.HomeLayout
import com.leaf.game.edh.view.HStack
import com.leaf.game.edh.view.MyWebView
import com.leaf.game.edh.view.VStack
import com.leaf.game.edh.view.ZStack
import com.leaf.game.edh.view.xPrimary

/**
 * With hasButtonView false the card has no control of its own that calls dismissBloc, so the
 * caller must close it some other way.
 */
@Composable
fun AlertAppPrivacyView(
    contentInit: String? = null,
    title: String? = null,
    hasButtonView: Boolean = true,
    dismissBloc: () -> Unit = {},
    onConfirm: () -> Unit = {},
) {
    // Modifier order matters: the white rounded background is drawn after the height cap, so it
    // fills the capped size. The bottom padding comes after the background, so the 18 gap sits
    // inside the white area.
    VStack(
        modifier = mdf
            .fillMaxWidth()
            .alertShape()
            .heightIn(max = AppStyle.alertWindowHm.vsp)
            .background(AppStyle.white, RoundedCornerShape(20.hsp))
            .padding(bottom = 18.vsp)
    ) {
        20.vSpacer()

        HStack {
            30.hSpacer()
            MyBlackText(title, maxLines = 1, fontWeight = FontWeight.SemiBold)
            // The weighted spacer takes the free width, which keeps the single-line title on the
            // left.
            Spacer(mdf.weight(1f))
            23.hSpacer()
        }
        15.vSpacer()

        // The weight makes the list fill only the height left after the title row and buttons are
        // measured, which keeps the buttons inside the capped card.
        LazyColumn(
            mdf.weight(1f)
        ) {
            item(content = ComposableSingletonsAlertAppPrivacyView.lambda1)

            item {
                // The aspect ratio sets the banner height to width / 3.987342, so a 400 px wide
                // banner is about 100 px tall.
                ZStack(
                    mdf
                        .fillMaxWidth()
                        .padding(horizontal = 30.hsp)
                        .aspectRatio(3.987342f),
                    true
                ) {
                    // FillBounds stretches the image to the banner box, and the title is drawn on
                    // top of it.
                    MyResourceImage(
                        res = R.mipmap.ic_privacy_top_view,
                        contentScale = ContentScale.FillBounds,
                        modifier = { mdf.fillMaxSize() }
                    )
                    MyWhiteText(
                        text = title,
                        fontSize = 18,
                        fontWeight = FontWeight.SemiBold,
                    )
                }
            }

            item(content = ComposableSingletonsAlertAppPrivacyView.lambda2)

            item {
                MyWebView(
                    contentInit,
                    { it.padding(horizontal = 30.hsp) },
                    false
                )
            }
        }


        if (hasButtonView) {
            10.vSpacer()

            // The card is dismissed before onConfirm runs.
            btnMain(
                "同意",
                fontSize = 15,
                fontWeight = FontWeight.SemiBold,
                height = 45,
                modifier = { it.padding(horizontal = 45.hsp).xPrimary().fillMaxWidth() },
                onClick = {
                    dismissBloc()
                    onConfirm()
                }
            )
            10.vSpacer()

            // Decline reports nothing back to the caller: after dismissing, it ends the whole app.
            btnMain(
                "不同意",
                fontSize = 15,
                fontWeight = FontWeight.SemiBold,
                height = 45,
                textColor = "#FF434A50".xComposeColor,
                bgColor = AppStyle.white,
                radius = 12f,
                modifier = { it.padding(horizontal = 45.hsp).fillMaxWidth() },
                onClick = {
                    dismissBloc()
                    AppUtils.exitApp()
                }
            )
        }
    }
}

@Preview
@Composable
internal fun AlertAppPrivacyViewPreview() {
    // The preview renders the stored composable inside HomeLayout, passing it the layout's
    // receiver.
    HomeLayout { ComposableSingletonsAlertAppPrivacyView.lambda3(this) }
}
