/*
 * A shared action that does nothing when invoked.
 */
package com.leaf.game.edh.other

internal object NoOpAction : () -> Unit {
   override fun invoke() {}
}
