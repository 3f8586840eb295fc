/*
 * No-argument callback with an empty body; invoking it has no effect.
 */
package com.leaf.game.edh.ui.report

/** 占位回调：空实现。 */
internal object ReportScreenNoopAction : Function0<Unit> {
    override fun invoke() {
    }
}
