/*
 * Boolean callback with an empty body, passed to readLatest when its result needs no handling.
 */
package com.leaf.game.edh.ui.report

internal object ReportLatestReadNoop : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) { }
}
