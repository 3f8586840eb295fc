/*
 * Invoked with a page index, but its body does nothing.
 */
package com.leaf.composelib.view

private object PagerPageChanged {
    operator fun invoke(index: Int) {
    }
}
