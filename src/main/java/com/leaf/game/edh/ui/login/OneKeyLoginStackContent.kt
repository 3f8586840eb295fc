/*
 * Shows the one-key login button inside VisibleStack, with the shared isOneKeyLoginShow state
 * deciding its visibility.
 */
package com.leaf.game.edh.ui.login

import android.content.Context
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.leaf.game.edh.view.VisibleStack

internal class OneKeyLoginStackContent(
    private val isOneKeyLoginShow: MutableState<Boolean>,
    private val loginVm: LoginVm,
    private val mContext: Context,
) : @Composable (BoxScope) -> Unit {
    @Composable
    override fun invoke(zStack: BoxScope) {
        // The button object is rebuilt on each recomposition and invoked with the receiver that
        // VisibleStack gives its content.
        VisibleStack(
            isOneKeyLoginShow.value
        ) { OneKeyLoginButton(loginVm, mContext)(this) }
    }
}
