/*
 * Composable button content that draws the main button, titled with a fixed string in semi-bold,
 * styled by PrimaryButtonModifier.
 */
package com.leaf.game.edh.ui.login

import android.content.Context
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import com.leaf.composelib.view.btnMain

class PasswordLoginButton(
    private val viewModel: LoginVm,
    private val context: Context,
) : @Composable (BoxScope) -> Unit {


    /**
     * Each call builds a new PrivacyThenPasswordLogin from the held view model and context, so a
     * click hands password login to the view model's privacy check.
     */
    @Composable
    override fun invoke(scope: BoxScope) {
        btnMain(
            title = "进入星医快检",
            textWeight = FontWeight.SemiBold,
            modifier = ::PrimaryButtonModifier,
            onClick = PrivacyThenPasswordLogin(viewModel, context),
        )
    }

}
