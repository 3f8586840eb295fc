/*
 * Boolean callback that ignores its argument and does nothing.
 */
package com.leaf.game.edh.ui.report

internal object ReportFlagNoop : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) { }
}
