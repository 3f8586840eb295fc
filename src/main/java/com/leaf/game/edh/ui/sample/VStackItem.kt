/*
 * Builds one lazy-list item: a section heading above the address fill form. The column stacks a
 * top spacer, then a full-width, horizontally padded row holding black 14sp medium-weight heading
 * text. A smaller spacer follows, and the form comes last.
 */
package com.leaf.game.edh.ui.sample

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vSpacer
import com.leaf.game.edh.ui.address.AddrVm
import com.leaf.game.edh.view.HStack
import com.leaf.game.edh.view.VStack

class VStackItem(
    private val addressVm: AddrVm
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) = VStack {
        21.vSpacer()
        HStack(mdf.fillMaxWidth().padding(horizontal = 20.hsp)) {
            Text(
                text = "收样信息", style = TextStyle(
                    color = Color.Black, fontWeight = FontWeight.W500, fontSize = 14.sp
                )
            )
        }
        10.vSpacer()
        // The form gets the same AddrVm instance that was passed to this item's constructor.
        SampleSenBackFillView(addressVm)
    }
}
