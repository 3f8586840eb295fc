/*
 * A single stateless callback instance; invoking it does nothing and returns Unit.
 */
package com.leaf.game.edh.other.privacy

internal object AlertHelpNoOpAction : () -> Unit {
    override fun invoke() = Unit
}
