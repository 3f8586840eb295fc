/*
 * A callback for the people tab layout with an empty body, so calling it has no effect.
 */
package com.leaf.game.edh.ui.report

internal object ReportPeopleTabLayoutNoOp : (() -> Unit) {
    override fun invoke() {
    }
}
