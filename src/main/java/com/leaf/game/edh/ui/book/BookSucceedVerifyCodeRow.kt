/*
 * Shows the booking's verify code as one SemiBold, size-24 black text per character, with 25.hsp
 * spacers between them. The rowScope parameter is not used.
 */
package com.leaf.game.edh.ui.book

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontWeight
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.sText
import com.leaf.composelib.view.MyBlackText
import com.leaf.game.edh.data.detect.SamplingPointBookInfo

class BookSucceedVerifyCodeRow constructor(
    private val state: MutableState<SamplingPointBookInfo>
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) {
        // Reading state.value here subscribes this composable to the state, so a new booking
        // written by BookSucceedDetailLoader recomposes the row.
        val code = state.value.verifyCode.sText
        var idx = 0
        // one text per character, spaced apart except after the last one
        code.forEach {
            MyBlackText(
                text = it.toString(),
                textSize = 24,
                fontWeight = FontWeight.SemiBold
            )
            // idx++ compares the old value. For a four-character code, lastIndex is 3, so idx 0, 1
            // and 2 each add a spacer and 3 does not, giving three gaps.
            if (idx++ < code.lastIndex) {
                Spacer(mdf.width(25.hsp))
            }
        }
    }
}
