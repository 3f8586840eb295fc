/*
 * A shared page callback that ignores the page number it is given, so calling it has no effect.
 */
package com.leaf.game.edh.ui.detect

object PagerFunNoOp : (Int) -> Unit {
    override fun invoke(page: Int) {}
}
