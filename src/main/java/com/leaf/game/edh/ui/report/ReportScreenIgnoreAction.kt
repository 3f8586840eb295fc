/*
 * Takes a callback and never invokes it, so the action is dropped.
 */
package com.leaf.game.edh.ui.report

/** 忽略传入的回调。 */
internal object ReportScreenIgnoreAction : Function1<Function0<Unit>, Unit> {
    override fun invoke(it: Function0<Unit>) {
    }
}
