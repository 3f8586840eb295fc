/*
 * Shows the current day count as an 18-size semibold number in a fixed hex colour. Reading
 * days.value inside the composable makes the label recompose whenever that shared state changes,
 * with no local copy kept.
 */
package com.leaf.game.edh.ui.detect

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontWeight
import com.leaf.composelib.ext.sText
import com.leaf.composelib.ext.xComposeColor
import com.leaf.composelib.view.MyCustomText

class DetectDayLabel(val days: MutableState<Int>) : @Composable (BoxScope) -> Unit {

    @Composable
    override fun invoke(scope: BoxScope) {

        MyCustomText(
            text = days.value.sText,
            textSize = 18,
            color = "#FFD9723E".xComposeColor,
            fontWeight = FontWeight.SemiBold,
        )
    }
}
