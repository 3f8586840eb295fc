/*
 * Forwards each invocation to the wrapped dismiss callback.
 */
package com.leaf.game.edh.ui.address

internal class AlertAddressChooseMapDismissAction(
    private val dismissBloc: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        dismissBloc.invoke()
    }
}
