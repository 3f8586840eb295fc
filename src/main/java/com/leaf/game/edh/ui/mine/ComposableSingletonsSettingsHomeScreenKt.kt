/*
 * Provides shared composables for the settings page as object fields, built once and reused by
 * callers. They cover a push switch backed by appViewModel, help dialogs, trailing row views, and
 * the screen in a column. Each dialog lambda takes the caller's callback and passes it to
 * AlertHelpContentView as dismissBloc. The caller, not the dialog, decides what closing does. The
 * switch reads and writes the same isPushEnable holder on appViewModel.
 */
package com.leaf.game.edh.ui.mine

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.view.JCSwitch
import com.leaf.composelib.view.MyResourceImage
import com.leaf.composelib.view.MyGrayText
import com.leaf.game.edh.R
import com.leaf.game.edh.base.appViewModel
import com.leaf.game.edh.config.AppStyle
import com.leaf.game.edh.other.privacy.AlertHelpContentView

/**
 * 设置页
 */
object ComposableSingletons_SettingsHomeScreenKt {
    /**
     * The push state is remembered across recompositions. The switch shows its value, and a toggle
     * writes the new value back through isPushEnable.
     */
    internal val lambda_1: @Composable () -> Unit = {
        val pushEnable = remember { appViewModel.isPushEnable }
        JCSwitch(
            enabledColors = AppStyle.buttonPrimaryColors,
            disabledColor = AppStyle.colorSwitchNormal,
            isChecked = pushEnable.value
        ) { isOn ->
            appViewModel.isPushEnable.value = isOn
        }
    }

    /**
     * Help dialog that only shows text, since hasButtonView is false. Its close button runs the
     * caller's onClick, which dismisses it.
     */
    internal val lambda_2: @Composable BoxScope.(() -> Unit) -> Unit = { onClick ->
        AlertHelpContentView(type = HelpContentType.userContract, hasButtonView = false, dismissBloc = onClick)
    }

    /**
     * Privacy help dialog without buttons; the caller's onClick closes it.
     */
    internal val lambda_3: @Composable BoxScope.(() -> Unit) -> Unit = { onClick ->
        AlertHelpContentView(type = HelpContentType.privacy, hasButtonView = false, dismissBloc = onClick)
    }

    /**
     * Gray text with 14.hsp end padding.
     */
    internal val lambda_4: @Composable () -> Unit = {
        MyGrayText(
            "", modifier = mdf.padding(end = 14.hsp)
        )
    }

    /**
     * About help dialog without buttons; closing runs the caller's onClick.
     */
    internal val lambda_5: @Composable BoxScope.(() -> Unit) -> Unit = { onClick ->
        AlertHelpContentView(type = HelpContentType.about, hasButtonView = false, dismissBloc = onClick)
    }

    /**
     * Emits no UI.
     */
    internal val lambda_6: @Composable () -> Unit = {
    }

    /**
     * Draws ic_mine_next square at 10.hsp.
     */
    internal val lambda_7: @Composable () -> Unit = {
        MyResourceImage(R.mipmap.ic_mine_next) { mdf.size(10.hsp) }
    }

    /**
     * Hosts SettingsHomeScreen in a column scope.
     */
    internal val lambda_8: @Composable ColumnScope.() -> Unit = {
        SettingsHomeScreen()
    }
}
