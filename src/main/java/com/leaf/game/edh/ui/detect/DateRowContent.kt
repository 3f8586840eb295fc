/*
 * Draws a date string as semibold size-12 text of up to four lines, then a 5-unit horizontal gap,
 * then a gray next-arrow image, all emitted into the row whose scope is passed to invoke.
 */
package com.leaf.game.edh.ui.detect

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

import com.leaf.composelib.ext.hSpacer
import com.leaf.composelib.view.MyBlackText
import com.leaf.composelib.view.MyResourceImage
import com.leaf.game.edh.R

internal class DateRowContent(
    val date: String
) {
    /**
     * The scope argument is never read; it only ties the call to an enclosing row, where the three
     * children are placed side by side.
     */
    @Composable
    operator fun invoke(scope: RowScope) {
        MyBlackText(
            text = date,
            size = 12,
            maxLine = 4,
            weight = FontWeight.SemiBold
        )
        5.hSpacer()
        MyResourceImage(
            resId = R.mipmap.ic_next_gray_i1,
            modifier = DateSizeModifier
        )
    }
}
