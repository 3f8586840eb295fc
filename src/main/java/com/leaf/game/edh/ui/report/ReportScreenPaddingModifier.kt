/*
 * Screen-root modifier: the base window background, then top padding from statusPadding scaled by
 * vsp.
 */
package com.leaf.game.edh.ui.report

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier

import com.leaf.composelib.ext.vsp
import com.leaf.game.edh.config.AppStyle
import com.leaf.game.edh.config.PhoneFrameInstance

internal object ReportScreenPaddingModifier : Function1<Modifier, Modifier> {
    /**
     * The background comes before the padding, so its colour also fills the padded top area.
     */
    override fun invoke(it: Modifier): Modifier =
        it.background(AppStyle.baseWindow)
            .padding(top = PhoneFrameInstance.statusPadding.vsp)
}
