/*
 * Draws the SMS login row from one UIChooseItem: its icon, a spacer, then its title as black text.
 */
package com.leaf.game.edh.ui.login

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.ContentScale
import com.leaf.composelib.ext.hSpacer
import com.leaf.composelib.view.MyBlackText
import com.leaf.composelib.view.MyResourceImage
import com.leaf.game.edh.base.UIChooseItem

internal class SmsLoginRowContent(private val smsLoginData: UIChooseItem) :
    @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(hStack: RowScope) {
        // SmsIconSize is passed as the modifier function, so the icon's size is set in that object
        // and not in this row.
        MyResourceImage(smsLoginData.icon, ContentScale.Inside, modifier = SmsIconSize)
        10.hSpacer()
        MyBlackText(smsLoginData.title, 15, 4)
    }
}
