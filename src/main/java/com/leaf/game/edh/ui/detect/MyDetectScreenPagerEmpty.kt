/*
 * A page callback that ignores its index and does nothing.
 */
package com.leaf.game.edh.ui.detect

internal object MyDetectScreenPagerEmpty : (Int) -> Unit {
    override fun invoke(index: Int) {}
}
