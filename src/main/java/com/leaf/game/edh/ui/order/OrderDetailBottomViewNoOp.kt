/*
 * Supplies an empty callback wherever a () -> Unit is required.
 */
package com.leaf.game.edh.ui.order

internal fun OrderDetailBottomViewNoOp(): () -> Unit = { }
