/*
 * Turns submitted text into a count: "5" gives 5, and unparsable text gives 1.
 */
package com.leaf.game.edh.ui.order

class GoodCartCountInputChangeAlt(private val upCount: (Int) -> Unit) : (String) -> Unit {
    override fun invoke(it: String) {
        upCount(it.toIntOrNull() ?: 1)
    }
}
