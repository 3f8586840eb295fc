/*
 * Text layout callback that copies each new layout's line count into shared int state.
 */
package com.leaf.game.edh.ui.report

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.text.TextLayoutResult

internal class LineCountUpdate(
    private val lineCount: MutableIntState
) : (TextLayoutResult) -> Unit {

    override fun invoke(it: TextLayoutResult) {
        lineCount.intValue = it.lineCount
    }

}
