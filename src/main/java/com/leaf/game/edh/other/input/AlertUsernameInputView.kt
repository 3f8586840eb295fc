/*
 * Renders a dialog body with a title row and close button, one text field, a save button and a
 * cancel button. The typed text lives in local remembered state. Save calls dismissBloc and then
 * hands that text to onValueChange, while close and cancel only call dismissBloc, so their edits
 * are dropped. Callers own showing and hiding the dialog through dismissBloc.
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview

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
import com.leaf.game.edh.other.AlertPreviewLayout
import com.leaf.game.edh.view.HStack
import com.leaf.game.edh.view.MyLineH
import com.leaf.game.edh.view.VStack
import com.leaf.game.edh.view.buttonDialogClose
import com.leaf.game.edh.view.xPrimary

@Composable
fun AlertUsernameInputView(
    title: String = "用户名",
    hint: String = "请输入",
    onValueChange:(String) -> Unit = {},
    dismissBloc: () -> Unit = {}
) {
    val isNextEnable by remember {
        mutableStateOf(true)
    }

    // Seeded with hint rather than empty, so the field opens with the hint as real text; saving
    // without edits passes the hint string, for example the default "请输入", to onValueChange.
    var text by remember {
        mutableStateOf(hint)
    }

    // The column never grows beyond AppStyle.alertWindowHm.vsp in height, and 37.vsp stay free
    // below the last button.
    VStack(mdf.fillMaxWidth().alertShape().heightIn(max = AppStyle.alertWindowHm.vsp).padding(bottom = 37.vsp)) {
        20.vSpacer()

        HStack {
            30.hSpacer()
            MyBlackText(text = title, maxLines = 1, weight = FontWeight.SemiBold)
            // The weighted spacer takes all leftover width, pushing the close button to the right
            // edge whatever the title length.
            Spacer(modifier = mdf.weight(1f))
            buttonDialogClose(size = 22, onClick = { dismissBloc() })
            23.hSpacer()
        }
        33.vSpacer()

        // Each change replaces text and the field shows it back, so this composable holds the
        // value until save.
        MyInput(
            text = text, placeholder = hint, fontSize = 15, onChange = {
                text = it
            },
            imeType = MImeTypeEn.Done,
            maxLength = 0,
            modifier = {
                mdf.fillMaxWidth().padding(horizontal = 30.hsp)
            }
        )

        14.vSpacer()

        MyLineH(30, color = "#FFEBEBEB".xComposeColor)
        25.vSpacer()

        // Dismiss runs before onValueChange; the lambda still reads text afterwards through the
        // remembered state it captured, so the value reaches the caller.
        btnMain(
            text = "保存",
            height = 45,
            weight = FontWeight.SemiBold,
            textColor = if (isNextEnable) AppStyle.white else "#FFA9A9B4".xComposeColor,
            onClick = {
                dismissBloc.invoke()
                onValueChange.invoke(text)
            },
            modifier = {
                it.padding(horizontal = 30.hsp).composed {
                    // isNextEnable picks the fill: xPrimary when true, otherwise a light grey
                    // background with AppStyle.roundR12 corners, matching the grey text colour
                    // chosen above.
                    if (isNextEnable) xPrimary() else background("#FFF6F6F6".xComposeColor, AppStyle.roundR12)
                }.fillMaxWidth()
            }
        )

        10.vSpacer()
        // Transparent and rounded at 12f, this button only dismisses, so anything typed is
        // discarded.
        btnMain(
            text = "取消",
            height = 45,
            textSize = 15,
            weight = FontWeight.SemiBold,
            textColor = "#FF434A50".xComposeColor,
            bgColor = Color.Transparent,
            radius = 12f,
            modifier = {
                it.padding(horizontal = 30.hsp).fillMaxWidth()
            },
            onClick = {
                dismissBloc.invoke()
            }
        )
    }
}

/**
 * Shows the dialog in a Pixel 4 frame inside AlertPreviewLayout with all default arguments, so the
 * field starts out holding the default hint.
 */
@Preview(device = Devices.PIXEL_4)
@Composable
fun AlertUsernameInputViewP1() {
    AlertPreviewLayout {
        AlertUsernameInputView()
    }
}
