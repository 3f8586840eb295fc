/*
 * Wraps onSubmit in a new lambda that only calls it.
 */
package com.leaf.game.edh.ui.order

internal fun OrderDetailBottomViewSubmitAction(
    onSubmit: () -> Unit
): () -> Unit = { onSubmit() }
