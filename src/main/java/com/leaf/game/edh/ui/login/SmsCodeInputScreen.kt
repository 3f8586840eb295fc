package com.leaf.game.edh.ui.login

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import com.leaf.composelib.ext.hSpacer
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ext.xComposeColor
import com.leaf.composelib.ext.xNoRippleClickable
import com.leaf.composelib.view.MyCustomText
import com.leaf.game.edh.base.NaviState
import com.leaf.game.edh.base.appViewModel
import com.leaf.game.edh.base.send
import com.leaf.game.edh.config.xnRoute
import com.leaf.game.edh.config.xn_graph

/**
 * Same no-ripple "账号登录" row as the phone-change screen, but with 5 hsp padding instead of 5.5.
 */
private val lambda_1: @Composable RowScope.() -> Unit = {
    MyCustomText(
        text = "账号登录",
        color = "#FFEC5F2E".xComposeColor,
        fontWeight = FontWeight.SemiBold,
        modifier = mdf.padding(5.hsp).xNoRippleClickable {
            // Set to false before the BackRoute send, so the flag already holds false when the
            // login route is reached.
            appViewModel.isLoginHome.value = false
            NaviState.BackRoute(xn_graph.dest.login.xnRoute).send()
        },
    )
    25.hSpacer()
}


/**
 * Column content that shows SmsCodeInputScreen with no wrapper.
 */
private val lambda_2: @Composable ColumnScope.() -> Unit = {
    SmsCodeInputScreen()
}
