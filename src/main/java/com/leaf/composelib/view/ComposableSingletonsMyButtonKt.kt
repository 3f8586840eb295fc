package com.leaf.composelib.view

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.vsp
import com.leaf.composelib.ui.MzDivider
import com.leaf.composelib.ui.themeColors

object ComposableSingletonsMyButtonKt {
    /**
     * Sample buttons separated by MzDivider. The first bkModifier builds a full-width, 50.vsp-high
     * base and adds the incoming modifier it. The outline button is 100.hsp by 50.vsp. The last
     * one keeps the defaults.
     */
    internal val lambda_1: @Composable ColumnScope.() -> Unit = {
        MzDivider()

        btnMain("hahaha",
                textColor = Color.Black,
                color = themeColors.secondary,
                onModifier = {
                    Modifier
                        .fillMaxWidth()
                        .height(50.vsp).then(it)
                })

        MzDivider()

        btnMainOutline(
            "navi",
            onModifier = {
                mdf.size(100.hsp, 50.vsp)
            }
        )

        MzDivider()

        btnMain("press")
        Switch(checked = true, onCheckedChange = { })
    }
}
