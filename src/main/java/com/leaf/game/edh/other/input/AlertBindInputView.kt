/*
 * Shows a bind-code dialog with a title row and close button, one text input and a "next" button.
 * Each edit stores the text and recomputes whether "next" is enabled, and that flag drives both
 * the button's text colour and its background. Pressing the enabled button dismisses the dialog
 * and then hands the typed text to onValueChange. The preview renders the dialog inside
 * HomeLayout.
 */
package com.leaf.game.edh.other.input

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.composed
import androidx.compose.ui.text.font.FontWeight

import com.leaf.composelib.ext.hSpacer
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vSpacer
import com.leaf.composelib.ext.vsp
import com.leaf.composelib.ext.xComposeColor
import com.leaf.composelib.view.MImeTypeEn
import com.leaf.composelib.view.MyBlackText
import com.leaf.composelib.view.MyInput
import com.leaf.composelib.view.btnMain
import com.leaf.game.edh.config.AppStyle
import com.leaf.game.edh.ext.alertShape
import com.leaf.game.edh.other.HomeLayout
import com.leaf.game.edh.view.HStack
import com.leaf.game.edh.view.MyLineH
import com.leaf.game.edh.view.VStack
import com.leaf.game.edh.view.buttonDialogClose
import com.leaf.game.edh.view.xPrimary

@Composable
fun AlertBindInputView(
    title: String = "套件盒编号",
    hint: String = "请填写11位套件盒编码",
    onValueChange: (String) -> Unit = {},
    dismissBloc: () -> Unit = {}
) {
    // Remembered state, so it survives recomposition but starts over at false whenever the dialog
    // re-enters composition.
    var isNextEnable by remember { mutableStateOf(false) }
    // The text is read only inside the click handler, so changing it alone does not restyle the
    // button; isNextEnable does that.
    val inputText = remember { mutableStateOf("") }
    VStack(
        modifier = mdf
            .fillMaxWidth()
            .alertShape()
            .heightIn(max = AppStyle.alertWindowHm.vsp)
            .padding(bottom = 37.vsp),
    ) {
        20.vSpacer()
        //title
        HStack {
            30.hSpacer()
            MyBlackText(title, maxLines = 1, fontWeight = FontWeight.SemiBold)
            // The weighted spacer takes up the leftover width, which keeps the close button at the
            // trailing edge however long the title is.
            Spacer(modifier = mdf.weight(1f))
            buttonDialogClose(22) { dismissBloc() }
            23.hSpacer()
        }
        33.vSpacer()
        MyInput(
            hint = hint,
            onValueChange = {
                inputText.value = it
                // the next step needs the full 11-character code
                isNextEnable = it.length >= 11
            },
            imeType = MImeTypeEn.Done,
            maxLength = 0,
            modifier = {
                mdf
                    .fillMaxWidth()
                    .padding(horizontal = 30.hsp)
            },
        )
        14.vSpacer()
        MyLineH(30, color = "#FFEBEBEB".xComposeColor)
        25.vSpacer()
        btnMain(
            text = "下一步",
            height = 45,
            fontWeight = FontWeight.SemiBold,
            textColor = if (isNextEnable) AppStyle.white else "#FFA9A9B4".xComposeColor,
            modifier = {
                it
                    .padding(horizontal = 30.hsp)
                    .composed {
                        // Inside composed the background is chosen from the current flag: xPrimary
                        // when enabled, otherwise a light grey fill with AppStyle.roundR12
                        // corners.
                        if (isNextEnable) {
                            xPrimary()
                        } else {
                            background("#FFF6F6F6".xComposeColor, AppStyle.roundR12)
                        }
                    }
                    .fillMaxWidth()
            },
            onClick = {
                if (isNextEnable) {
                    // A tap while disabled does nothing. With "1234567890" (10 characters) the
                    // button is inert; 11 or more characters pass. dismissBloc runs first, and
                    // then onValueChange gets the stored text.
                    dismissBloc()
                    onValueChange(inputText.value)
                }
            })
    }
}

/**
 * The preview uses the default title and hint, and the callbacks do nothing.
 */
@AppPreviews
@Composable
fun AlertBindInputViewPreview() {
    HomeLayout() {
        AlertBindInputView()
    }
}
