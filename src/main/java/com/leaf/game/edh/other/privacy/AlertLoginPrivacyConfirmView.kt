/*
 * Shows a rounded white privacy consent card with a tappable agreement sentence and two buttons.
 * Tapping a bracketed document title opens that page in a web view inside a bottom sheet. Agreeing
 * closes the card and then runs the confirm callback. Declining only closes it.
 */
package com.leaf.game.edh.other.privacy

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle

import com.leaf.composelib.ComposeLibApp
import com.leaf.composelib.ext.fsp
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.showBottomComposeAlert
import com.leaf.composelib.ext.vSpacer
import com.leaf.composelib.ext.xComposeColor
import com.leaf.composelib.view.btnMain
import com.leaf.game.edh.R
import com.leaf.game.edh.config.AppStyle
import com.leaf.game.edh.ext.alertCardPadding
import com.leaf.game.edh.view.VStack
import com.leaf.game.edh.view.xPrimary

// 登录隐私确认
@Composable
fun AlertLoginPrivacyConfirmView(
    onModifier: (Modifier) -> Modifier = { it },
    dismissBloc: () -> Unit,
    onConfirm: () -> Unit,
) {
    // The context is captured here so the click handler can open bottom sheets from outside
    // composition.
    val context = LocalContext.current
    // This plain string only serves to locate click offsets. It must stay identical, character for
    // character, to the text built below, or taps will map to the wrong document.
    val str = "服务协议和个人信息保护指引，进入下一步，请阅读并同意${ComposeLibApp.instance.getText(R.string.app_name)}的《用户协议》和《隐私政策》";
    VStack(
        onModifier(
            mdf.width(305.hsp)
                .clip(RoundedCornerShape(12.hsp))
                .background(Color.White)
                .imePadding()
        ).alertCardPadding().padding(horizontal = 23.hsp)
    ) {
        // The three styled blocks share one style, so the rendered text is just the concatenation
        // of the appended pieces.
        ClickableText(AnnotatedString.Builder().apply {
            withStyle(SpanStyle(AppStyle.gray6Text, 16.fsp)) {
                append("服务协议和个人信息保护指引，进入下一步，请阅读并同意")
                append(ComposeLibApp.instance.getText(R.string.app_name))
                append("的")
            }
            withStyle(SpanStyle(AppStyle.gray6Text, 16.fsp)) { append("《用户协议》"); append("和") }
            withStyle(SpanStyle(AppStyle.gray6Text, 16.fsp)) { append("《隐私政策》") }
        }.toAnnotatedString()) {
            // The tap offset is checked against positions in str. With an app name of n
            // characters, 《用户协议》 starts at index 27+n, so taps at 27+n through 33+n open the
            // agreement.
            if (it >= str.indexOf("《用户协议》") && it <= str.indexOf("《用户协议》") + 6) {
                context.showBottomComposeAlert {
                    // Both documents are loaded through makeLongUrl with a relative markdown path.
                    WebViewPage(makeLongUrl("/other/agreement.md"), modifier = Modifier.fillMaxSize())
                }
            }
            // This check is separate from the agreement check, so a single tap can open only the
            // sheet whose range contains it.
            if (it >= str.indexOf("《隐私政策》") && it <= str.indexOf("《隐私政策》") + 4) {
                context.showBottomComposeAlert {
                    WebViewPage(makeLongUrl("/other/privacy.md"), modifier = Modifier.fillMaxSize())
                }
            }
        }
        vSpacer(10)
        vSpacer(10)
        // The card is closed before onConfirm runs.
        btnMain(
            title = "同意",
            height = 45,
            fontSize = 15, fontWeight = FontWeight.SemiBold,
            modifier = { it.padding(horizontal = 45.hsp).xPrimary().fillMaxWidth() },
            onClick = {
                dismissBloc()
                onConfirm()
            }
        )
        vSpacer(10)
        // Unlike the agree button, this one reports nothing back and only closes the card.
        btnMain(
            title = "不同意",
            height = 45,
            fontSize = 15, fontWeight = FontWeight.SemiBold,
            textColor = "#FF434A50".xComposeColor,
            radius = 12f,
            bgColor = AppStyle.white,
            modifier = { it.padding(horizontal = 45.hsp).fillMaxWidth() },
            onClick = {
                dismissBloc()
            }
        )
    }
}
