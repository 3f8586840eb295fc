/*
 * A callback with an empty body, so invoking it has no effect.
 */
package com.leaf.game.edh.ui.report

internal object ReportHealthCardItemViewNoOp : (() -> Unit) {
    override fun invoke() {
    }
}
