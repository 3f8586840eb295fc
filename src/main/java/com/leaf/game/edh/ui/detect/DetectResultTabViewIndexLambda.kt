/*
 * A no-op index callback: invoking it with any Int has no effect.
 */
package com.leaf.game.edh.ui.detect

object DetectResultTabViewIndexLambda : Function1<Int, Unit> {
    override fun invoke(index: Int) {
        // nothing to do
    }
}
