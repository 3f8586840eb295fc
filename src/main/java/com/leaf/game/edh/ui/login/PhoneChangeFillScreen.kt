package com.leaf.game.edh.ui.login

import androidx.compose.foundation.layout.BoxScope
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
 * Row content showing a no-ripple "账号登录" label, followed by a 25 hsp spacer after it.
 */
private val lambda_1: @Composable RowScope.() -> Unit = {
    MyCustomText(
        text = "账号登录",
        color = "#FFEC5F2E".xComposeColor,
        fontWeight = FontWeight.SemiBold,
        modifier = mdf.padding(5.5.hsp).xNoRippleClickable {
            // Cleared before BackRoute is sent, so isLoginHome is already false when navigation
            // back to the login route runs.
            appViewModel.isLoginHome.value = false
            NaviState.BackRoute(xn_graph.dest.login.xnRoute).send()
        },
    )
    25.hSpacer()
}


/**
 * Box content that shows SmsCodeInputScreen with no wrapper.
 */
private val lambda_2: @Composable BoxScope.() -> Unit = {
    SmsCodeInputScreen()
}
