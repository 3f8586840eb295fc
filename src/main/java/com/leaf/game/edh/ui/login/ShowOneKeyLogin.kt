/*
 * Starts a background coroutine that runs pre-login, and from its callback sets the shared state
 * that makes the one-key login entry visible.
 */
package com.leaf.game.edh.ui.login

import androidx.compose.runtime.MutableState
import com.leaf.game.edh.lib.thirdLogin.JLoginUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class ShowOneKeyLogin(
    private val isOneKeyLoginShow: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(wait: Boolean) {
        // GlobalScope is not tied to any screen lifecycle; passing wait = true adds a 1200 ms
        // pause before pre-login starts.
        GlobalScope.launch {
            if (wait)
                delay(1200L)
            // Pre-login runs on the main thread; its callback reveals the one-key login entry
            withContext(Dispatchers.Main) {
                JLoginUtil.preLogin {
                    isOneKeyLoginShow.value = true
                }
            }
        }
    }
}
