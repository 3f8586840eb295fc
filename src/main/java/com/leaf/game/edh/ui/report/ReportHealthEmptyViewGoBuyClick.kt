/*
 * Wraps the onGoBuy callback so that invoking this object simply forwards to it.
 */
package com.leaf.game.edh.ui.report

internal class ReportHealthEmptyViewGoBuyClick(
    private val onGoBuy: () -> Unit
) : (() -> Unit) {
    override fun invoke() {
        onGoBuy()
    }
}
