/*
 * Lays out the two full-width action buttons in a column. The primary "完成" button opens the
 * my-detect destination. The outlined "取消预约" button asks the view model to cancel the send-back,
 * with the back-to-list action as its callback.
 */
package com.leaf.game.edh.ui.sample

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

import com.leaf.composelib.ext.xComposeColor
import com.leaf.composelib.view.btnMainOutline
import com.leaf.composelib.view.btnMain
import com.leaf.composelib.ext.vSpacer

/**
 * Holds the view model only to hand it to the cancel action on each composition.
 */
internal class ButtonsColumn(
    private val viewModel: SampleSendBackDetailVm,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        // 34 units of space come before the first button, and 10 units separate the two buttons.
        34.vSpacer()
        btnMain(
            "完成",
            textSize = 15,
            height = 45,
            modifier = FullWidthPrimaryModifier,
            textWeight = FontWeight.SemiBold,
            onClick = OpenMyDetectAction
        )
        10.vSpacer()
        btnMainOutline(
            "取消预约",
            fontSize = 15,
            height = 45,
            radius = 12f,
            modifier = FullWidthModifier,
            borderColor = "#FFE2E3E6".xComposeColor,
            textColor = "#FF434A50".xComposeColor,
            bgColor = Color.Transparent,
            onClick = CancelSendBackAction(viewModel),
            textWeight = FontWeight.SemiBold,
        )
    }

}
