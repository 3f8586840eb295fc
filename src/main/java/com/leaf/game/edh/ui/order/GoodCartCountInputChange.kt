package com.leaf.game.edh.ui.order

class GoodCartCountInputChange(private val upCount: (Int) -> Unit) : (String) -> Unit {
    /**
     * Empty text or a number beyond Int range also becomes 1.
     */
    override fun invoke(it: String) {
        // Input that is not a number counts as 1
        upCount(it.toIntOrNull() ?: 1)
    }
}
