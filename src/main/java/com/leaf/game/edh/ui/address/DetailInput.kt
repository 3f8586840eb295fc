/*
 * Renders the detail-address part of the address form: a bold label above a five-line text input.
 * The input shows the detail held in item, while each keystroke is logged and handed to the view
 * model through vm.input, not written to item here.
 */
package com.leaf.game.edh.ui.address

import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vSpacer
import com.leaf.composelib.view.MImeTypeEn
import com.leaf.composelib.view.MyBlackText
import com.leaf.composelib.view.MyInput
import com.leaf.game.edh.data.AddressBean

@Composable
internal fun DetailInput(vm: AddrVm, item: MutableState<AddressBean>) {
    Column(
        mdf.padding(horizontal = 20.hsp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        14.vSpacer()
        MyBlackText("详细地址", maxLines = 4, textWeight = FontWeight.SemiBold)
        13.vSpacer()
        // The callback is remembered with vm as its key, so the same lambda is reused across
        // recompositions and is rebuilt only when a different vm is passed.
        MyInput(
            text = item.value.detail,
            hint = "请填写详细地址",
            lines = 5,
            imeType = MImeTypeEn.Done,
            maxLength = 0,
            onTextChange = remember(vm) {
                { it: String ->
                    Log.d("AddrAddScreen", "detail: $it")
                    // The field shows new text only once item's value changes, because the shown
                    // text is read from item.value.detail and not from this edit.
                    vm.input { bean -> bean.detail = it }
                }
            }
        )
        26.vSpacer()
    }
}
