/*
 * Wraps a confirm callback so that dismissBloc runs first and onConfirm runs after it.
 */
package com.leaf.game.edh.other.privacy

internal class AlertHelpConfirmAction(
    private val dismissBloc: () -> Unit,
    private val onConfirm: () -> Unit
) : () -> Unit {
    override fun invoke() {
        dismissBloc.invoke()
        onConfirm.invoke()
    }
}
