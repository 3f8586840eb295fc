/*
 * A callback with an empty body, so invoking it has no effect.
 */
package com.leaf.game.edh.ui.report

internal object ReportPeopleTabItemViewNoOp : (() -> Unit) {
    override fun invoke() {
    }
}
