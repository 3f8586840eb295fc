/*
 * Renders a confirmation card with a message, a filled confirm button and an outlined cancel
 * button, plus a preview harness. Both buttons run dismissBloc before their own callback, so the
 * caller's dismiss logic always precedes its reaction to the choice. The preview wrapper places
 * the card after a weighted spacer inside HomeLayout.
 */
package com.leaf.game.edh.other

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview

import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vSpacer
import com.leaf.composelib.ext.xComposeColor
import com.leaf.composelib.view.MPadding
import com.leaf.composelib.view.MyBlackText
import com.leaf.composelib.view.btnMain
import com.leaf.composelib.view.btnMainOutline
import com.leaf.game.edh.view.VStack
import com.leaf.game.edh.view.xPrimary

/**
 * Every parameter defaults to an empty string or a no-op, so the view can be called bare, as
 * AlertPreview does; the cancel label is fixed while the confirm label comes from confirmText.
 */
@Composable
fun AlertConfirmView(
    content: String = "",
    dismissBloc: () -> Unit = {},
    onCancel: () -> Unit = {},
    confirmText: String = "允许",
    onConfirm: () -> Unit = {},
) {
    VStack(
        mdf
            .fillMaxWidth()
            .padding(horizontal = 35.hsp)
            .xWhiteCard()
    ) {
        15.vSpacer()
        MPadding(25) {
            MyBlackText(
                text = content,
                size = 16,
                fontWeight = FontWeight.SemiBold
            )
        }
        //按钮点击执行
        20.vSpacer()
        // Keyed on both callbacks, the lambda is rebuilt only when one of them changes, so btnMain
        // receives the same instance across recompositions.
        val acceptAction: () -> Unit = remember(dismissBloc, onConfirm) {
            {
                // Dismissal is requested first, then onConfirm runs.
                dismissBloc()
                onConfirm()
            }
        }
        btnMain(
            fontSize = 15,
            pH = 45,
            fontWeight = FontWeight.SemiBold,
            modifier = {
                it.padding(horizontal = 45.hsp).xPrimary().fillMaxWidth()
            }, text = confirmText, onClick = acceptAction
        )

        10.vSpacer()
        // Same pattern as acceptAction, keyed on dismissBloc and onCancel instead.
        val cancelAction: () -> Unit = remember(dismissBloc, onCancel) {
            {
                dismissBloc()
                onCancel()
            }
        }
        btnMainOutline(
            fontSize = 15,
            fontWeight = FontWeight.SemiBold,
            radius = 12f,
            pH = 45,
            textColor = "#FF434A50".xComposeColor,
            borderColor = Color.Transparent,
            modifier = {
                it.padding(horizontal = 45.hsp).fillMaxWidth()
            }, text = "取消", onClick = cancelAction
        )
        37.vSpacer()
    }
}

@Composable
fun AlertPreviewLayout(content: @Composable () -> Unit) {
    HomeLayout() {
        // The weight(1f) spacer takes up the free space, pushing content to the end of the layout.
        Spacer(modifier = mdf.weight(1f))
        content()
    }
}

@Preview
@Composable
fun AlertPreview() {
    AlertPreviewLayout {
        AlertConfirmView()
    }
}
