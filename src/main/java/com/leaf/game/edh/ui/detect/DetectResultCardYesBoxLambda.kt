/*
 * Draws a fixed-size result badge: a rounded tint at 20% alpha behind centered text, with the tint
 * and the text sharing one color. The color comes from the result text and a flag, and the text is
 * drawn by DetectResultCardYesTextLambda, which receives that same color.
 */
package com.leaf.game.edh.ui.detect

import androidx.compose.runtime.Composable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vsp
import com.leaf.composelib.ext.xTextEmpty
import com.leaf.game.edh.config.AppStyle
import com.leaf.game.edh.data.ui.OrgCheckStatusEn
import com.leaf.game.edh.view.ZStack

class DetectResultCardYesBoxLambda(
    private val bText: String,
    private val isTrueColor: Boolean,
) : @Composable (BoxScope) -> Unit {
    @Composable
    override fun invoke(scope: BoxScope) {
        // Emptiness wins over the flag: bText "" with isTrueColor true still gives the NotCheck
        // color, and only non-empty text picks cyan (true) or orange (false).
        val color = if (bText.xTextEmpty) OrgCheckStatusEn.NotCheck.color else if (isTrueColor) AppStyle.detectCyan else AppStyle.detectOrange
        ZStack(
            modifier = mdf
                .background(
                    color = color.copy(alpha = .2f),
                    shape = RoundedCornerShape(13.5.hsp)
                )
                .width(57.hsp)
                .height(24.vsp),
            isAlignMCenter = true
        ) {
            DetectResultCardYesTextLambda(bText, color)(this)
        }
    }
}
