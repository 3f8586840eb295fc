/*
 * Places the SMS login row at the centre start of the enclosing box and moves it with a graphics
 * layer driven by the shared iconRect state.
 */
package com.leaf.game.edh.ui.login

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.graphicsLayer
import com.leaf.composelib.ext.mdf
import com.leaf.game.edh.base.UIChooseItem
import com.leaf.game.edh.view.HStack

internal class SmsLoginZStackContent(
    private val iconRect: MutableState<Rect>,
    private val smsLoginData: UIChooseItem
) : @Composable (BoxScope) -> Unit {
    @Composable
    override fun invoke(zStack: BoxScope) {
        // mdf.align is only reachable with the BoxScope receiver, which is why the with(zStack)
        // block is needed.
        HStack(
            with(zStack) { mdf.align(Alignment.CenterStart) }
                .graphicsLayer(remember(iconRect) { IconRectTranslation(iconRect) })
        ) { SmsLoginRowContent(smsLoginData)(this) }
    }
}
