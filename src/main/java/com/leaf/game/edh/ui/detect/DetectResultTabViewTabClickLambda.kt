/*
 * Wraps onTabChange and a fixed index into a no-argument click callback.
 */
package com.leaf.game.edh.ui.detect

class DetectResultTabViewTabClickLambda(
    private val onTabChange: (Int) -> Unit,
    private val index: Int,
) : Function0<Unit> {
    override fun invoke() {
        onTabChange.invoke(index)
    }
}
