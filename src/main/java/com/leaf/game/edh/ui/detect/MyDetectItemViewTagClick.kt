/*
 * Wraps onTagButtonClick as a function object, and each invoke calls it once.
 */
package com.leaf.game.edh.ui.detect

internal class MyDetectItemViewTagClick(
    private val onTagButtonClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onTagButtonClick()
    }
}
