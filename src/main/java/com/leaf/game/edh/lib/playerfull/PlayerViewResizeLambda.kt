/*
 * Click handler that forwards a resize tap to the given view model's handler.
 */
package com.leaf.game.edh.lib.playerfull

internal class PlayerViewResizeLambda(private val viewModel: PlayerViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onResizeClick()
    }
}
