package com.leaf.game.edh.home

/**
 * A singleton no-op that can fill a refresh slot before a real callback is assigned.
 */
object PagerEmptyRefresh : () -> Unit {

    // Default refresh action; does nothing.
    override fun invoke() {
    }
}
