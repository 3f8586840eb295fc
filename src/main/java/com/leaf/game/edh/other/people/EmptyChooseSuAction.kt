/*
 * A stateless shared function object that does nothing when invoked.
 */
package com.leaf.game.edh.other.people

internal object EmptyChooseSuAction : () -> Unit {
    override fun invoke() {}
}
