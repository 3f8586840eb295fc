/*
 * Draws an editable numeric count inside a BoxScope. The current count is shown as text, and each
 * typed change and the keyboard Done action are parsed by two handler classes that pass an Int to
 * upCount. GoodCartCountFieldModifier sets the field's size.
 */
package com.leaf.game.edh.ui.order

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.text.font.FontWeight
import com.leaf.composelib.ext.sText
import com.leaf.composelib.view.MImeTypeEn
import com.leaf.composelib.view.MInputTypeEn
import com.leaf.composelib.view.MyInput

class GoodCartCountField(
    private val count: Int,
    private val upCount: (Int) -> Unit,
    private val dirty: Int,
) {
    @Composable
    operator fun invoke(boxScope: BoxScope) {
        // Remembered so MyInput gets the same handlers each pass; rebuilt only when upCount
        // changes.
        val onInputChanged = remember(upCount) { GoodCartCountInputChange(upCount) }
        val onSendClicked = remember(upCount) { GoodCartCountInputChangeAlt(upCount) }
        // Both paths parse the text the same way, so "3" reports 3 while "" or "x" reports 1.
        MyInput(
            text = count.sText,
            hint = "1",
            fontWeight = FontWeight.Medium,
            onValueChange = onInputChanged,
            maxLines = 1,
            singleLine = true,
            inputType = MInputTypeEn.NUMBER,
            imeType = MImeTypeEn.Done,
            onImeGo = onSendClicked,
            sPadding = 0,
            modifier = GoodCartCountFieldModifier
        )
    }
}
