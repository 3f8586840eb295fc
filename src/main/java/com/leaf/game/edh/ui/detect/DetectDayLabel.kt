package com.leaf.game.edh.ui.detect

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontWeight
import com.leaf.composelib.ext.getSText
import com.leaf.composelib.ext.getXComposeColor
import com.leaf.composelib.view.MyCustomText

class DetectDayLabel(val days: MutableState<Int>) : @Composable BoxScope.() -> Unit {

    @Composable
    override fun BoxScope.invoke() {

        // Only composed when DetectBadgeItem's range check passes, so days here is between 0 and
        // 10949.
        MyCustomText(
            sText = days.value.getSText(),
            textSize = 18,
            color = getXComposeColor("#FFD9723E"),
            fontWeight = FontWeight.SemiBold,
        )
    }
}
