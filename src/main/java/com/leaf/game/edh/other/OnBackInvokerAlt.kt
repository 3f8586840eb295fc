/*
 * Invokes the State's current back lambda, reading it fresh on every call.
 */
package com.leaf.game.edh.other

import androidx.compose.runtime.State

internal class OnBackInvokerAlt(
    private val onBackFun: State<() -> Unit>
) : () -> Unit {
   override fun invoke() {
      onBackFun.value()
   }
}
