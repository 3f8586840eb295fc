/*
 * A single shared function object whose invoke does nothing at all when called.
 */
package com.leaf.game.edh.ui.detect

private object YesCardEmptyAction : () -> Unit {
    override fun invoke() {}
}
