/*
 * Wraps a callback as a () -> Unit object that just forwards every call to it.
 */
package com.leaf.game.edh.ui.report

class ReportGoBuyAction(
    private val onGoBuy: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onGoBuy()
    }
}
